/*
 * Declares saving a node's settings, checking a stored set and loading a checked set; the last two
 * throw InvalidSettingsException.
 */
package ws.alnodex.nodes;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;

public interface NodeSettings {
	void saveSettingsTo(NodeSettingsWO settings);

	void loadValidatedSettingsFrom(NodeSettingsRO settings) throws InvalidSettingsException;

	void validateSettings(NodeSettingsRO settings) throws InvalidSettingsException;
}
