// Stand-in for the KNIME host.
package org.knime.core.data.container;

import java.util.ArrayList;
import java.util.List;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;

public class ColumnRearranger {
	private final DataTableSpec spec;
	// input column indexes and appended factories
	private final List<Object> columns = new ArrayList<>();

	public ColumnRearranger(DataTableSpec spec) {
		this.spec = spec;
		for (int i = 0; i < spec.getNumColumns(); i++) {
			columns.add(i);
		}
	}

	public void append(SingleCellFactory factory) {
		columns.add(factory);
	}

	public void remove(int index) {
		columns.remove(index);
	}

	public DataTableSpec createSpec() {
		return new DataTableSpec(columns.stream().map(c -> c instanceof SingleCellFactory f ? f.spec : spec.getColumnSpec((Integer) c)).toArray(DataColumnSpec[]::new));
	}

	/**
	 * KNIME's ColumnRearranger has no apply method. This stub's own apply builds one output row
	 * from the current arrangement.
	 */
	public DataRow apply(DataRow row) {
		return new DataRow(columns.stream().map(c -> c instanceof SingleCellFactory f ? f.getCell(row) : row.getCell((Integer) c)).toArray(DataCell[]::new));
	}
}
