// Stand-in for the KNIME host.
package org.knime.core.node;

public abstract class NodeFactory<T> {
	public abstract T createNodeModel();
}
