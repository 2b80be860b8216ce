/*
 * Applies one math operation, chosen by an integer code, to the value of a single operand
 * expression, or produces a pseudo-random number.
 */
package iras.math.parser.code.expressions;

import iras.misc.IrasRandom;

public class UnaryExpr extends Expr {
	int rator;
	Expr rand;
	/**
	 * The fixed seed makes the random sequence repeatable, and reset rebuilds the generator so the
	 * sequence starts over.
	 */
	private IrasRandom random = new IrasRandom(1L);

	public UnaryExpr(int rator, Expr rand) {
		this.rator = rator;
		this.rand = rand;
	}

	public void reset() {
		rand.reset();
		random = new IrasRandom(1L);
	}

	public double value() {
		// The operand is evaluated for every code, including random, which then ignores the value.
		double rand_value = rand.value();
		switch (rator) {
		case 100: // abs
			return Math.abs(rand_value);
		case 101: // acos
			return Math.acos(rand_value);
		case 102: // asin
			return Math.asin(rand_value);
		case 103: // atan
			return Math.atan(rand_value);
		case 104: // ceil
			return Math.ceil(rand_value);
		case 105: // cos
			return Math.cos(rand_value);
		case 106: // exp
			return Math.exp(rand_value);
		case 107: // floor
			return Math.floor(rand_value);
		case 108: // natural logarithm
			return Math.log(rand_value);
		case 109: // negation
			return -rand_value;
		case 110: // rint
			return Math.rint(rand_value);
		case 111: // sin
			return Math.sin(rand_value);
		case 112: // sqrt
			return Math.sqrt(rand_value);
		case 113: // tan
			return Math.tan(rand_value);
		case 114: // base-10 logarithm
			return Math.log10(rand_value);
		case 115: // base-2 logarithm
			// Change of base: an operand of 8 gives ln 8 / ln 2 = 3.
			return Math.log(rand_value) / Math.log(2.0);
		case 116: // cot
			return 1.0 / Math.tan(rand_value);
		case 118: // csc
			return 1.0 / Math.sin(rand_value);
		case 120: // random
			return random.nextDouble();
		}
		// Reached by any code without a case, such as 117, 119 or anything above 120.
		throw new RuntimeException("BUG: bad rator");
	}

}
