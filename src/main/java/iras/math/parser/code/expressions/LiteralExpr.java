/*
 * Expression node holding one fixed number that value returns unchanged.
 */
package iras.math.parser.code.expressions;

public class LiteralExpr extends Expr {

	protected double v;

	public LiteralExpr(double v) {
		this.v = v;
	}

	// do nothing on reset
	public void reset() {
	}

	public double value() {
		return v;
	}

}
