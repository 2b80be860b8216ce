/*
 * Serializable name and value pair. The name is fixed when the object is built and only the value
 * changes, as VariableManager does for a GlobalVariable.
 */
package iras.mathparser;

import java.io.Serializable;

/**
 * A named value.
 */
public class Variable implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private double value;

	public Variable(String name, double value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = value;
	}
}
