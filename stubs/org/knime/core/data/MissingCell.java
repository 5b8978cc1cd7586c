// Stand-in for the KNIME host.
package org.knime.core.data;

public record MissingCell(String error) implements DataCell {
	@Override
	public boolean isMissing() {
		return true;
	}
}
