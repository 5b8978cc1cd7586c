/*
 * Both methods do nothing when the key is absent. Otherwise tryValidateSettings checks the stored
 * string through the model, and tryLoadValidatedSettings copies that string into the model, so
 * callers validate before they load.
 */
package ws.alnodex.nodes.helper;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

/**
 * Validates and loads a setting that older settings may lack; the model then keeps its value.
 */
public final class AlnodexKnimeHelper {
	public static void tryValidateSettings(NodeSettingsRO settings, SettingsModelString model) throws InvalidSettingsException {
		if (settings.containsKey(model.getKey())) {
			model.validateSettings(settings);
		}
	}

	public static void tryLoadValidatedSettings(NodeSettingsRO settings, SettingsModelString model) throws InvalidSettingsException {
		if (settings.containsKey(model.getKey())) {
			model.loadSettingsFrom(settings);
		}
	}
}
