// Stand-in for the KNIME host.
package org.knime.core.data.def;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataType;

/**
 * A null value is accepted here, unlike KNIME's StringCell, which throws NullPointerException.
 */
public record StringCell(String value) implements DataCell {
	public static final DataType TYPE = DataType.getType(StringCell.class);

	@Override
	public String toString() {
		return value;
	}
}
