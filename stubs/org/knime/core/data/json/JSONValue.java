// Stand-in for the KNIME host.
package org.knime.core.data.json;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataType;

/**
 * Unlike KNIME, where JSONValue is an interface that JSON cells implement, this stub is itself a
 * cell holding the text.
 */
public record JSONValue(String json) implements DataCell {
	public static final DataType TYPE = DataType.getType(JSONValue.class);

	@Override
	public String toString() {
		return json;
	}
}
