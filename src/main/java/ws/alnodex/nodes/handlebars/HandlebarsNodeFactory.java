/*
 * Builds a new HandlebarsNodeModel on every call, so models share no settings or flow variables.
 */
package ws.alnodex.nodes.handlebars;

import org.knime.core.node.NodeFactory;

/**
 * The host creates the node's model through this factory.
 */
public class HandlebarsNodeFactory extends NodeFactory<HandlebarsNodeModel> {
	@Override
	public HandlebarsNodeModel createNodeModel() {
		return new HandlebarsNodeModel();
	}
}
