// Stand-in for the KNIME host.
package org.knime.core.data;

public interface DataCell {
	default boolean isMissing() {
		return false;
	}
}
