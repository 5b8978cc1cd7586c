// Stand-in for the KNIME host.
package org.knime.core.node.workflow;

public record FlowVariable(String name, VariableType<?> type, Object value) {
	public String getName() {
		return name;
	}

	public VariableType<?> getVariableType() {
		return type;
	}

	public <T> T getValue(VariableType<T> expected) {
		return expected.getSimpleType().cast(value);
	}
}
