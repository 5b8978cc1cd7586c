// Does the host's part, no more: HandlebarsExample TEMPLATE_FILE ROWS_FILE [NAME=VALUE ...]
package ws.alnodex.nodes.handlebars;

import java.nio.file.Files;
import java.nio.file.Path;

import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.MissingCell;
import org.knime.core.data.json.JSONValue;
import org.knime.core.node.NodeSettings;
import org.knime.core.node.workflow.FlowVariable;
import org.knime.core.node.workflow.VariableType;

public class HandlebarsExample {
	public static void main(String[] args) throws Exception {
		final HandlebarsNodeModel model = new HandlebarsNodeFactory().createNodeModel();
		final NodeSettings settings = new NodeSettings();
		// Saving first fills settings with every key the model writes, defaults included, so
		// validateSettings finds them all. Empty settings fail validation, as the test shows. The
		// addString calls then overwrite only the template and the column.
		model.saveSettingsTo(settings);
		settings.addString("handlebarsTemplate", Files.readString(Path.of(args[0])));
		settings.addString("variablesColumn", "json");
		model.validateSettings(settings);
		model.loadValidatedSettingsFrom(settings);
		for (int i = 2; i < args.length; i++) {
			// Limit 2 keeps any later '=' in the value: "a=b=c" gives name a and value b=c. An
			// argument without '=' makes nameValue[1] throw.
			final String[] nameValue = args[i].split("=", 2);
			model.addInputFlowVariable(new FlowVariable(nameValue[0], VariableType.StringType.INSTANCE, nameValue[1]));
		}
		final var rearranger = model.createColumnRearranger(new DataTableSpec(new DataColumnSpec("json", JSONValue.TYPE)));
		for (String line : Files.readAllLines(Path.of(args[1]))) {
			// An empty line becomes a missing cell instead of JSON, and each output row prints
			// through DataRow.toString.
			System.out.println(rearranger.apply(new DataRow(line.isEmpty() ? new MissingCell(null) : new JSONValue(line))));
		}
	}
}
