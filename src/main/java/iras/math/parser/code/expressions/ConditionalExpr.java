/*
 * Evaluates a ternary node by computing only the branch that the test selects.
 */
package iras.math.parser.code.expressions;

public class ConditionalExpr extends Expr {
	Expr test;
	Expr consequent;
	Expr alternative;

	public ConditionalExpr(Expr test, Expr consequent, Expr alternative) {
		this.test = test;
		this.consequent = consequent;
		this.alternative = alternative;
	}

	public void reset() {
		test.reset();
		consequent.reset();
		alternative.reset();
	}

	public double value() {
		// Any test value other than 0.0 chooses the consequent, including NaN, since NaN != 0.0 is
		// true.
		return (test.value() != 0.0) ? consequent.value() : alternative.value();
	}
}
