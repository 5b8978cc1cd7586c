// Stand-in for the KNIME host.
package org.knime.core.node.streamable.simple;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.knime.core.data.DataTableSpec;
import org.knime.core.data.container.ColumnRearranger;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.workflow.FlowVariable;
import org.knime.core.node.workflow.VariableType;

public abstract class SimpleStreamableFunctionNodeModel {
	private final Map<String, FlowVariable> inputFlowVariables = new LinkedHashMap<>();

	protected abstract ColumnRearranger createColumnRearranger(DataTableSpec spec) throws InvalidSettingsException;

	protected abstract void saveSettingsTo(NodeSettingsWO settings);

	protected abstract void validateSettings(NodeSettingsRO settings) throws InvalidSettingsException;

	protected abstract void loadValidatedSettingsFrom(NodeSettingsRO settings) throws InvalidSettingsException;

	/**
	 * Only this stub accepts input flow variables this way; KNIME's class has no public
	 * addInputFlowVariable.
	 */
	public void addInputFlowVariable(FlowVariable variable) {
		inputFlowVariables.put(variable.getName(), variable);
	}

	protected Map<String, FlowVariable> getAvailableInputFlowVariables(VariableType<?>... types) {
		final Map<String, FlowVariable> available = new LinkedHashMap<>(inputFlowVariables);
		available.values().removeIf(v -> !List.of(types).contains(v.getVariableType()));
		return available;
	}
}
