/*
 * Holds the Handlebars node's five settings models under fixed keys and saves, validates and loads
 * them as a group. HandlebarsNodeModel reads the template, input column, removal flag and output
 * name. The content type is persisted as the label of a ContentType constant, and its load and
 * validate calls go through AlnodexKnimeHelper.
 */
package ws.alnodex.nodes.handlebars;

import java.util.Arrays;

import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.defaultnodesettings.SettingsModelBoolean;
import org.knime.core.node.defaultnodesettings.SettingsModelString;

import ws.alnodex.nodes.NodeSettings;
import ws.alnodex.nodes.helper.AlnodexKnimeHelper;

class HandlebarsNodeSettings implements NodeSettings {

	private static final String DEFAULT_SNIPPET = """
		<html>
		  <head>
		    <title>Handlebars Node</title>
		  </head>
		  <body>
		    <h1>Hello world!</h1>
		  </body>
		</html>""";

	/**
	 * The stored value is the label ("HTML" or "Text"), not the constant name, so TEXT is saved as
	 * "Text".
	 */
	enum ContentType {
		HTML("HTML"),
		TEXT("Text");

		static final ContentType DEFAULT = HTML;

		private final String value;

		ContentType(String value) {
			this.value = value;
		}

		/**
		 * Labels come back in declaration order, giving {"HTML", "Text"}.
		 */
		static String[] stringValues() {
			return Arrays.stream(values()).map(t -> t.value).toArray(String[]::new);
		}

		static ContentType fromString(String str) {
			// Matching is exact and case-sensitive: "TEXT" or null finds no constant, and
			// orElseThrow raises NoSuchElementException.
			return Arrays.stream(values()).filter(t -> t.value.equals(str)).findFirst().orElseThrow();
		}
	}

	final SettingsModelString handlebarsTemplate = new SettingsModelString("handlebarsTemplate", DEFAULT_SNIPPET);
	/**
	 * No input column is preselected, so the column must be set before createColumnRearranger can
	 * find it.
	 */
	final SettingsModelString variablesColumn = new SettingsModelString("variablesColumn", null);
	final SettingsModelBoolean removeVariablesColumn = new SettingsModelBoolean("removeVariablesColumn", false);
	/**
	 * createColumnRearranger uses this name for the appended string column.
	 */
	final SettingsModelString outputColumn = new SettingsModelString("outputColumn", "Result");
	final SettingsModelString contentType = new SettingsModelString("contentType", ContentType.DEFAULT.value);

	/**
	 * Writes all five keys; validateSettings and loadValidatedSettingsFrom read the same keys.
	 */
	@Override
	public void saveSettingsTo(NodeSettingsWO settings) {
		handlebarsTemplate.saveSettingsTo(settings);
		variablesColumn.saveSettingsTo(settings);
		removeVariablesColumn.saveSettingsTo(settings);
		outputColumn.saveSettingsTo(settings);
		contentType.saveSettingsTo(settings);
	}

	@Override
	public void loadValidatedSettingsFrom(NodeSettingsRO settings) throws InvalidSettingsException {
		handlebarsTemplate.loadSettingsFrom(settings);
		variablesColumn.loadSettingsFrom(settings);
		removeVariablesColumn.loadSettingsFrom(settings);
		outputColumn.loadSettingsFrom(settings);
		// Unlike the other models, the content type goes through AlnodexKnimeHelper rather than
		// its own load and validate calls.
		AlnodexKnimeHelper.tryLoadValidatedSettings(settings, contentType);
	}

	@Override
	public void validateSettings(NodeSettingsRO settings) throws InvalidSettingsException {
		handlebarsTemplate.validateSettings(settings);
		variablesColumn.validateSettings(settings);
		removeVariablesColumn.validateSettings(settings);
		outputColumn.validateSettings(settings);
		// The content type is validated through the same helper that loads it.
		AlnodexKnimeHelper.tryValidateSettings(settings, contentType);
	}
}
