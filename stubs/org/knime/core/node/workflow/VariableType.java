// Stand-in for the KNIME host.
package org.knime.core.node.workflow;

public final class VariableType<T> {
	private final Class<T> simpleType;

	private VariableType(Class<T> simpleType) {
		this.simpleType = simpleType;
	}

	public Class<T> getSimpleType() {
		return simpleType;
	}

	private static <T> VariableType<T> of(Class<T> simpleType) {
		return new VariableType<>(simpleType);
	}

	/**
	 * Only these ten types exist here; KNIME has more, such as a credentials type.
	 */
	public interface BooleanType { VariableType<Boolean> INSTANCE = of(Boolean.class); }
	public interface BooleanArrayType { VariableType<Boolean[]> INSTANCE = of(Boolean[].class); }
	public interface DoubleType { VariableType<Double> INSTANCE = of(Double.class); }
	public interface DoubleArrayType { VariableType<Double[]> INSTANCE = of(Double[].class); }
	public interface IntType { VariableType<Integer> INSTANCE = of(Integer.class); }
	public interface IntArrayType { VariableType<Integer[]> INSTANCE = of(Integer[].class); }
	public interface LongType { VariableType<Long> INSTANCE = of(Long.class); }
	public interface LongArrayType { VariableType<Long[]> INSTANCE = of(Long[].class); }
	public interface StringType { VariableType<String> INSTANCE = of(String.class); }
	public interface StringArrayType { VariableType<String[]> INSTANCE = of(String[].class); }
}
