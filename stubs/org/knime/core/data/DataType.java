// Stand-in for the KNIME host.
package org.knime.core.data;

public record DataType(Class<? extends DataCell> cellClass) {
	public static DataType getType(Class<? extends DataCell> cellClass) {
		return new DataType(cellClass);
	}

	public boolean isCompatible(Class<?> valueClass) {
		return valueClass.isAssignableFrom(cellClass);
	}
}
