package iras.mathparser;

/**
 * A variable of the VariableManager, shared by every global function.
 */
public class GlobalVariable extends Variable {
	private static final long serialVersionUID = 1L;

	public GlobalVariable(String name, double value) {
		super(name, value);
	}
}
