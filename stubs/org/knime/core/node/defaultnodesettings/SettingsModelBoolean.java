// Stand-in for the KNIME host.
package org.knime.core.node.defaultnodesettings;

public class SettingsModelBoolean extends SettingsModel {
	public SettingsModelBoolean(String key, boolean value) {
		super(key, value);
	}

	public boolean getBooleanValue() {
		return (Boolean) value;
	}
}
