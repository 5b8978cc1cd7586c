// Stand-in for the KNIME host.
package org.knime.core.node.defaultnodesettings;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;

abstract class SettingsModel {
	private final String key;
	Object value;

	SettingsModel(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void saveSettingsTo(NodeSettingsWO settings) {
		if (this instanceof SettingsModelBoolean) {
			settings.addBoolean(key, (Boolean) value);
		} else {
			settings.addString(key, (String) value);
		}
	}

	public void validateSettings(NodeSettingsRO settings) throws InvalidSettingsException {
		read(settings);
	}

	/**
	 * The read value is stored directly, with no change-listener notification as KNIME's models
	 * give.
	 */
	public void loadSettingsFrom(NodeSettingsRO settings) throws InvalidSettingsException {
		value = read(settings);
	}

	private Object read(NodeSettingsRO settings) throws InvalidSettingsException {
		return this instanceof SettingsModelBoolean ? settings.getBoolean(key) : settings.getString(key);
	}
}
