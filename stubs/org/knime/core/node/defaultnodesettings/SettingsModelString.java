// Stand-in for the KNIME host.
package org.knime.core.node.defaultnodesettings;

public class SettingsModelString extends SettingsModel {
	public SettingsModelString(String key, String value) {
		super(key, value);
	}

	public String getStringValue() {
		return (String) value;
	}
}
