package iras.math.parser.code;

import iras.math.parser.code.expressions.Expr;

/**
 * A named value of a formula. Every use of the name in the tree reads this one object.
 */
public class ParserVariable extends Expr {
	private String name;
	private double value = 0.0;

	public ParserVariable(String name) {
		this.name = name;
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

	public void reset() {
	}

	public double value() {
		return value;
	}
}
