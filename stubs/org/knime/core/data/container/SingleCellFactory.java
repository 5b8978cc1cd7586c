// Stand-in for the KNIME host.
package org.knime.core.data.container;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataRow;

/**
 * Only getCell is declared; KNIME's class also supplies getCells, which wraps that one cell.
 */
public abstract class SingleCellFactory {
	final DataColumnSpec spec;

	public SingleCellFactory(DataColumnSpec spec) {
		this.spec = spec;
	}

	public abstract DataCell getCell(DataRow row);
}
