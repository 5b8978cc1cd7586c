/*
 * Renders a Handlebars template for each input row into a new string column that a
 * ColumnRearranger appends. createColumnRearranger checks that the configured column exists and
 * holds JSON, and converts the selected flow variables once into plain Java values. It then builds
 * a cell factory that turns each row's JSON cell into a context object with getContextFromCell and
 * renders it with applyHandlebarsTemplate. The settings live in one HandlebarsNodeSettings
 * instance, which the save, validate and load overrides write and createColumnRearranger reads.
 */
package ws.alnodex.nodes.handlebars;

import com.github.jknack.handlebars.Context;
import com.github.jknack.handlebars.Handlebars;
import com.github.jknack.handlebars.Template;
import com.github.jknack.handlebars.helper.ConditionalHelpers;
import com.github.jknack.handlebars.helper.StringHelpers;

import jakarta.json.JsonValue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.stream.Collectors;

import org.knime.core.data.DataCell;
import org.knime.core.data.DataColumnSpec;
import org.knime.core.data.DataColumnSpecCreator;
import org.knime.core.data.DataRow;
import org.knime.core.data.DataTableSpec;
import org.knime.core.data.MissingCell;
import org.knime.core.data.container.ColumnRearranger;
import org.knime.core.data.container.SingleCellFactory;
import org.knime.core.data.def.StringCell;
import org.knime.core.data.json.JSONValue;
import org.knime.core.node.InvalidSettingsException;
import org.knime.core.node.NodeSettingsRO;
import org.knime.core.node.NodeSettingsWO;
import org.knime.core.node.streamable.simple.SimpleStreamableFunctionNodeModel;
import org.knime.core.node.workflow.FlowVariable;
import org.knime.core.node.workflow.VariableType;

import ws.alnodex.nodes.JsonUtils;

/**
 * Transforms JSON values into another representation via <a href="https://github.com/jknack/handlebars.java">Handlebars templates</a>.
 */
class HandlebarsNodeModel extends SimpleStreamableFunctionNodeModel {
	/**
	 * The load override replaces these values, and createColumnRearranger reads them again each
	 * time it builds a rearranger.
	 */
	private final HandlebarsNodeSettings nodeSettings = new HandlebarsNodeSettings();
	static final String DATA_KEY = "data";
	static final String VARIABLES_KEY = "variables";

	@Override
	protected ColumnRearranger createColumnRearranger(DataTableSpec spec) throws InvalidSettingsException {
		// findColumnIndex returns -1 when the configured name is not in the input spec, which
		// stops configuration here.
		final int variableColumnIdx = spec.findColumnIndex(nodeSettings.variablesColumn.getStringValue());
		if (variableColumnIdx == -1) {
			throw new InvalidSettingsException("Please configure an input column.");
		}
		final DataColumnSpec inColSpec = spec.getColumnSpec(variableColumnIdx);
		// Rejecting non-JSON columns at configure time means getContextFromCell only sees
		// JSON-compatible cells, never other types row by row.
		if (!inColSpec.getType().isCompatible(JSONValue.class)) {
			throw new InvalidSettingsException(
					String.format("Column %s is not a JSON value; please reconfigure the node.", nodeSettings.variablesColumn.getStringValue()));
		}

		final String templateString = nodeSettings.handlebarsTemplate.getStringValue();
		final DataColumnSpec colSpec = new DataColumnSpecCreator(nodeSettings.outputColumn.getStringValue(), StringCell.TYPE).createSpec();

		// Flow variables are converted once, outside the factory, so every row shares the same
		// map.
		final var flowVariables = getAvailableInputFlowVariables(SUPPORTED_VARIABLE_TYPES);
		final Map<String, Object> flowVariableValues = convertFlowVariables(flowVariables);
		final SingleCellFactory cellFactory = new SingleCellFactory(colSpec) {
			@Override
			public DataCell getCell(DataRow row) {
				final DataCell jsonCell = row.getCell(variableColumnIdx);
				// the row's JSON is available under DATA_KEY, the flow variables under VARIABLES_KEY
				final var context = Map.of(DATA_KEY, getContextFromCell(jsonCell),
					VARIABLES_KEY, flowVariableValues);
				try {
					// The template is compiled again inside applyHandlebarsTemplate for each row.
					final String result = applyHandlebarsTemplate(templateString, context);
					return new StringCell(result);
				} catch (IOException e) {
					// A rendering IOException does not fail the node; that row gets a missing cell
					// carrying the exception message.
					return new MissingCell(e.getMessage());
				}
			}
		};
		final ColumnRearranger rearranger = new ColumnRearranger(spec);
		rearranger.append(cellFactory);
		if (nodeSettings.removeVariablesColumn.getBooleanValue()) {
			// Removal happens after appending, and the factory still reads variableColumnIdx from
			// the unmodified input row.
			rearranger.remove(variableColumnIdx);
		}
		return rearranger;
	}

	/**
	 * Only variables of these types reach templates, and each scalar type has an array counterpart
	 * that convertFlowVariables wraps in a List.
	 */
	static final VariableType<?>[] SUPPORTED_VARIABLE_TYPES = {
			VariableType.BooleanType.INSTANCE,
			VariableType.BooleanArrayType.INSTANCE,
			VariableType.DoubleType.INSTANCE,
			VariableType.DoubleArrayType.INSTANCE,
			VariableType.IntType.INSTANCE,
			VariableType.IntArrayType.INSTANCE,
			VariableType.LongType.INSTANCE,
			VariableType.LongArrayType.INSTANCE,
			VariableType.StringType.INSTANCE,
			VariableType.StringArrayType.INSTANCE
	};

	/**
	 * Keeps each variable name as its key and reads the value with the variable's own type. Array
	 * types are wrapped with Arrays.asList, so a string array {"a","b"} becomes the list
	 * ["a","b"]; scalars pass through unchanged.
	 */
	static Map<String, Object> convertFlowVariables(Map<String, FlowVariable> flowVariables) {
		return flowVariables.entrySet().stream().collect(Collectors.toMap(Map.Entry::getKey, e -> {
					final FlowVariable flowVariable = e.getValue();
					final VariableType<?> variableType = flowVariable.getVariableType();
					final Object variableValue = flowVariable.getValue(variableType);
					if (variableType.getSimpleType().isArray()) {
						return Arrays.asList((Object[]) variableValue);
					}
					return variableValue;
				})
		);
	}

	@Override
	protected void saveSettingsTo(final NodeSettingsWO settings) {
		nodeSettings.saveSettingsTo(settings);
	}

	@Override
	protected void validateSettings(final NodeSettingsRO settings) throws InvalidSettingsException {
		nodeSettings.validateSettings(settings);
	}

	@Override
	protected void loadValidatedSettingsFrom(final NodeSettingsRO settings) throws InvalidSettingsException {
		nodeSettings.loadValidatedSettingsFrom(settings);
	}

	/**
	 * Extracts a Handlebars context object from a JSON cell.
	 */
	static Object getContextFromCell(DataCell cell) {
		final Object context;
		if (cell.isMissing()) {
			// A missing cell renders against an empty map, so references under the data key
			// resolve to nothing instead of failing the row.
			context = Collections.emptyMap();
		} else {
			// The cell's string form is parsed back into a JsonValue, which JsonUtils.toObject
			// turns into the object Handlebars reads.
			final JsonValue jsonValue = JsonUtils.parse(cell.toString());
			context = JsonUtils.toObject(jsonValue);
		}
		return context;
	}

	/**
	 * Applies the Handlebars template on the provided context, returns the resulting String.
	 */
	static String applyHandlebarsTemplate(String templateString, Object context) throws IOException {
		final Context handlebarsContext = Context.newBuilder(context).build();
		// A new Handlebars instance with string and conditional helpers is created and compiles
		// the template on every call, with pretty printing enabled.
		final Template template = new Handlebars().prettyPrint(true).registerHelpers(StringHelpers.class).registerHelpers(ConditionalHelpers.class).compileInline(templateString);
		return template.apply(handlebarsContext);
	}
}
