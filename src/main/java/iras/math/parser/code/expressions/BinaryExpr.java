/*
 * Expression-tree node for a binary operator. value() evaluates both operands, left then right,
 * and combines them by the code in rator, which follows the order of Parser's OPERATORS.
 */
package iras.math.parser.code.expressions;

/**
 * Applies the operator code in rator to two operands. Comparisons give 1 or 0.
 */
public class BinaryExpr extends Expr {
	int rator;
	Expr rand0;
	Expr rand1;

	public BinaryExpr(int rator, Expr rand0, Expr rand1) {
		this.rator = rator;
		this.rand0 = rand0;
		this.rand1 = rand1;
	}

	public void reset() {
		rand0.reset();
		rand1.reset();
	}

	public double value() {
		double a = rand0.value();
		double b = rand1.value();
		switch (rator) {
		case 0: // +
			return a + b;
		case 1: // -
			return a - b;
		case 2: // *
			return a * b;
		case 3: // /
			// Division by zero follows double arithmetic: 1/0 gives Infinity and 0/0 gives NaN.
			return a / b;
		case 4: // ^
			return Math.pow(a, b);
		case 5: // <
			return a < b ? 1.0 : 0.0;
		case 6: // <=
			return a <= b ? 1.0 : 0.0;
		case 7: // >
			return a > b ? 1.0 : 0.0;
		case 8: // >=
			return a >= b ? 1.0 : 0.0;
		case 9: // ==
			return a == b ? 1.0 : 0.0;
		case 10: // !=
			return a != b ? 1.0 : 0.0;
		}
		throw new RuntimeException("BUG: bad rator");
	}

}
