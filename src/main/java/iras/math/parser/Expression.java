package iras.math.parser;

import iras.math.parser.code.Parser;
import iras.math.parser.code.ParserVariable;
import iras.math.parser.code.expressions.Expr;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A parsed formula in x with named parameters.
 */
public class Expression implements Serializable {
	private static final long serialVersionUID = 1L;

	private String string = "";
	private Expr tree;
	private LinkedHashMap<String, ParserVariable> variables = new LinkedHashMap<String, ParserVariable>();

	/**
	 * Parses the string. On a syntax error the exception is thrown and the
	 * previous formula stays. Parameters start at 0.
	 */
	public void setString(String s) throws Exception {
		LinkedHashMap<String, ParserVariable> vars = new LinkedHashMap<String, ParserVariable>();
		tree = new Parser(s, vars).parse();
		variables = vars;
		string = s;
	}

	public String getString() {
		return string;
	}

	public double get(double x) {
		setVariable("x", x);
		return tree.value();
	}

	/**
	 * Names in the formula other than x, in the order they first appear.
	 */
	public ArrayList<String> getVariables() {
		ArrayList<String> names = new ArrayList<String>(variables.keySet());
		names.remove("x");
		return names;
	}

	/**
	 * @return true if the formula has a variable of that name
	 */
	public boolean setVariable(String name, double value) {
		ParserVariable v = variables.get(name);
		if (v != null)
			v.setValue(value);
		return v != null;
	}

	public double getVariable(String name) {
		ParserVariable v = variables.get(name);
		return v == null ? 0.0 : v.getValue();
	}

	public ParserVariable getVariableObject(String name) {
		return variables.get(name);
	}

	public boolean isConstantVariable(String name) {
		return !variables.containsKey(name);
	}

	public void reset() {
		tree.reset();
	}

	public void dispose() {
		tree = null;
		variables.clear();
	}
}
