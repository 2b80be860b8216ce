package iras.math.parser.code.expressions;

import java.io.Serializable;

/**
 * A node of a parsed formula.
 */
public abstract class Expr implements Serializable {

	/**
	 * Restores the node's starting state, such as the random sequence.
	 */
	public abstract void reset();

	public abstract double value();
}
