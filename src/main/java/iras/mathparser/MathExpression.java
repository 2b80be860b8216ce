package iras.mathparser;

import java.io.Serializable;

/**
 * The older expression type, kept only so that older saved functions load.
 * 
 * @deprecated replaced by {@link iras.math.parser.Expression}
 */
@Deprecated
public class MathExpression implements Serializable {
	private static final long serialVersionUID = 1L;

	private Variable[] variables = new Variable[0];

	public Variable[] getVariables() {
		return variables;
	}
}
