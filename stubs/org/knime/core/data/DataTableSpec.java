// Stand-in for the KNIME host.
package org.knime.core.data;

/**
 * Duplicate column names are accepted here, unlike KNIME, which rejects them; findColumnIndex then
 * returns the first match.
 */
public record DataTableSpec(DataColumnSpec... columns) {
	public int getNumColumns() {
		return columns.length;
	}

	public DataColumnSpec getColumnSpec(int index) {
		return columns[index];
	}

	public int findColumnIndex(String name) {
		for (int i = 0; i < columns.length; i++) {
			if (columns[i].getName().equals(name)) {
				return i;
			}
		}
		return -1;
	}
}
