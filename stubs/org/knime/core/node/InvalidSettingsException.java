// Stand-in for the KNIME host.
package org.knime.core.node;

public class InvalidSettingsException extends Exception {
	public InvalidSettingsException(String message) {
		super(message);
	}
}
