// Stand-in for the KNIME host.
package org.knime.core.data;

public record DataColumnSpec(String name, DataType type) {
	public String getName() {
		return name;
	}

	public DataType getType() {
		return type;
	}
}
