/*
 * Drives HandlebarsNodeModel as the host would: settings are built by hand, validated, then
 * loaded, and rows go through the ColumnRearranger made for a spec with a JSON column and a string
 * id column.
 */
package ws.alnodex.nodes.handlebars;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.MissingCell;
import org.knime.core.data.def.StringCell;
import org.knime.core.data.json.JSONValue;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettings;
import org.knime.core.node.workflow.FlowVariable;
import org.knime.core.node.workflow.VariableType;

public class HandlebarsNodeModelTest {
	/**
	 * Column 0 holds the JSON and column 1 the id. The rendered column is appended at index 2, or
	 * lands at 1 once the JSON column is removed.
	 */
	private static final DataTableSpec SPEC = new DataTableSpec(new DataColumnSpec("json", JSONValue.TYPE), new DataColumnSpec("id", StringCell.TYPE));

	// settings as saved before contentType existed
	private static HandlebarsNodeModel model(String column, boolean remove, String template) throws InvalidSettingsException {
		final HandlebarsNodeModel model = new HandlebarsNodeFactory().createNodeModel();
		final NodeSettings settings = new NodeSettings();
		settings.addString("handlebarsTemplate", template);
		settings.addString("variablesColumn", column);
		settings.addBoolean("removeVariablesColumn", remove);
		settings.addString("outputColumn", "Out");
		model.validateSettings(settings);
		model.loadValidatedSettingsFrom(settings);
		return model;
	}

	@Test
	public void rendersJsonAndFlowVariables() throws Exception {
		// Expected pieces: data.name "Ann & Bo" upper-cased and HTML-escaped to "ANN &amp; BO",
		// tags a and b joined to "ab", flow variable v equal to "hi" giving "yes", and the int
		// array ids shown as "[1, 2]".
		final HandlebarsNodeModel model = model("json", false, "{{upper data.name}}:{{#each data.tags}}{{this}}{{/each}}:{{#eq variables.v \"hi\"}}yes{{/eq}}:{{variables.ids}}");
		model.addInputFlowVariable(new FlowVariable("v", VariableType.StringType.INSTANCE, "hi"));
		model.addInputFlowVariable(new FlowVariable("ids", VariableType.IntArrayType.INSTANCE, new Integer[] {1, 2}));
		final JSONValue json = new JSONValue("{\"name\":\"Ann & Bo\",\"tags\":[\"a\",\"b\"],\"x\":null}");
		assertEquals("ANN &amp; BO:ab:yes:[1, 2]", model.createColumnRearranger(SPEC).apply(new DataRow(json, new StringCell("r"))).getCell(2).toString());
	}

	@Test
	public void refusesAbsentOrNonJsonColumn() {
		assertEquals("Please configure an input column.",
				assertThrows(InvalidSettingsException.class, () -> model(null, false, "").createColumnRearranger(SPEC)).getMessage());
		// Column id exists in SPEC but holds a StringCell, so the JSON type check fails.
		assertEquals("Column id is not a JSON value; please reconfigure the node.",
				assertThrows(InvalidSettingsException.class, () -> model("id", false, "").createColumnRearranger(SPEC)).getMessage());
	}

	@Test
	public void removesJsonColumnAndRendersMissingCellWithEmptyData() throws Exception {
		// With removal on, only id and the rendered cell remain. The missing JSON yields empty
		// data, so "[{{data.name}}]" renders "[]", and the stub row joins cells with " | ".
		assertEquals("r | []", model("json", true, "[{{data.name}}]").createColumnRearranger(SPEC).apply(new DataRow(new MissingCell(null), new StringCell("r"))).toString());
	}

	@Test
	public void loadsContentTypeIfPresentAndRefusesOtherSettingsMissing() throws Exception {
		final HandlebarsNodeModel model = model("json", true, "");
		final NodeSettings settings = new NodeSettings();
		model.saveSettingsTo(settings);
		// The loaded settings had no contentType, yet saving still writes the model's default,
		// HTML.
		assertEquals("HTML", settings.getString("contentType"));
		settings.addString("contentType", "Text");
		// Loading again with contentType present replaces that default, as the next save shows.
		model.loadValidatedSettingsFrom(settings);
		model.saveSettingsTo(settings);
		assertEquals("Text", settings.getString("contentType"));
		assertEquals("Out", model.createColumnRearranger(SPEC).createSpec().getColumnSpec(1).getName());
		// Empty settings lack every required key, so validation throws, unlike the optional
		// contentType.
		assertThrows(InvalidSettingsException.class, () -> model.validateSettings(new NodeSettings()));
	}
}
