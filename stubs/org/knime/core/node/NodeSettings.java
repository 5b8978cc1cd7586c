// Stand-in for the KNIME host.
package org.knime.core.node;

import java.util.HashMap;
import java.util.Map;

/**
 * KNIME's NodeSettings constructor takes a key, while this stub's implicit constructor takes none.
 */
public class NodeSettings implements NodeSettingsRO, NodeSettingsWO {
	private final Map<String, Object> entries = new HashMap<>();

	@Override
	public boolean containsKey(String key) {
		return entries.containsKey(key);
	}

	@Override
	public String getString(String key) throws InvalidSettingsException {
		return (String) get(key);
	}

	@Override
	public boolean getBoolean(String key) throws InvalidSettingsException {
		return (Boolean) get(key);
	}

	private Object get(String key) throws InvalidSettingsException {
		if (!entries.containsKey(key)) {
			throw new InvalidSettingsException("No setting " + key);
		}
		return entries.get(key);
	}

	@Override
	public void addString(String key, String value) {
		entries.put(key, value);
	}

	@Override
	public void addBoolean(String key, boolean value) {
		entries.put(key, value);
	}
}
