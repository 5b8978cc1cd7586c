// Stand-in for the KNIME host.
package org.knime.core.data;

import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * Unlike KNIME, where DataRow is an interface that also carries a row key, this stub is a record
 * holding only cells.
 */
public record DataRow(DataCell... cells) {
	public DataCell getCell(int index) {
		return cells[index];
	}

	@Override
	public String toString() {
		return Arrays.stream(cells).map(c -> c.isMissing() ? "?" : c.toString()).collect(Collectors.joining(" | "));
	}
}
