package iras.math.parser.code;

import iras.math.parser.code.expressions.BinaryExpr;
import iras.math.parser.code.expressions.ConditionalExpr;
import iras.math.parser.code.expressions.Expr;
import iras.math.parser.code.expressions.LiteralExpr;
import iras.math.parser.code.expressions.UnaryExpr;

import java.util.Arrays;
import java.util.Map;

/**
 * Recursive descent parser. From loosest to tightest binding: comparisons, + and -, * and /, unary
 * minus, ^ (right associative, so -2^2 is -4 and 2^3^2 is 512), then numbers, names, calls and
 * brackets.
 */
public class Parser {
	/**
	 * Operators in the order of BinaryExpr's codes; two-character ones are matched first.
	 */
	private static final String[] OPERATORS = { "+", "-", "*", "/", "^", "<",
			"<=", ">", ">=", "==", "!=" };
	/**
	 * Function names by UnaryExpr code minus 100; codes 109 (negation), 117 and 119 have no name.
	 */
	private static final String[] FUNCTIONS = { "abs", "acos", "asin", "atan",
			"ceil", "cos", "exp", "floor", "log", null, "rint", "sin", "sqrt",
			"tan", "log10", "log2", "cot", null, "csc", null, "random" };

	private String text;
	private int pos = 0;
	private Map<String, ParserVariable> variables;

	/**
	 * @param variables
	 *            filled with the names met, in order; a name met again reuses
	 *            its variable
	 */
	public Parser(String text, Map<String, ParserVariable> variables) {
		this.text = text;
		this.variables = variables;
	}

	public Expr parse() throws Exception {
		Expr e = comparison();
		if (peek() != 0)
			throw error("Unexpected '" + peek() + "'");
		return e;
	}

	private Exception error(String message) {
		return new Exception(message + " at position " + (pos + 1) + " in \""
				+ text + "\"");
	}

	/**
	 * Skips blanks and returns the next character, 0 at the end.
	 */
	private char peek() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
		return pos < text.length() ? text.charAt(pos) : 0;
	}

	/**
	 * Consumes the first of the given operator codes found next, -1 if none.
	 */
	private int operator(int... codes) {
		peek();
		int found = -1;
		for (int i = 0; i < codes.length; i++) {
			String op = OPERATORS[codes[i]];
			if (text.startsWith(op, pos)
					&& (found < 0 || op.length() > OPERATORS[found].length()))
				found = codes[i];
		}
		if (found >= 0)
			pos += OPERATORS[found].length();
		return found;
	}

	private void expect(char c) throws Exception {
		if (peek() != c)
			throw error("Expected '" + c + "'");
		pos++;
	}

	private Expr comparison() throws Exception {
		Expr e = sum();
		for (int op; (op = operator(5, 6, 7, 8, 9, 10)) >= 0;)
			e = new BinaryExpr(op, e, sum());
		return e;
	}

	private Expr sum() throws Exception {
		Expr e = product();
		for (int op; (op = operator(0, 1)) >= 0;)
			e = new BinaryExpr(op, e, product());
		return e;
	}

	private Expr product() throws Exception {
		Expr e = unary();
		for (int op; (op = operator(2, 3)) >= 0;)
			e = new BinaryExpr(op, e, unary());
		return e;
	}

	private Expr unary() throws Exception {
		if (operator(1) >= 0)
			return new UnaryExpr(109, unary());
		Expr e = primary();
		if (operator(4) >= 0)
			e = new BinaryExpr(4, e, unary());
		return e;
	}

	private Expr primary() throws Exception {
		char c = peek();
		int start = pos;
		if (c == '(') {
			pos++;
			Expr e = comparison();
			expect(')');
			return e;
		} else if (Character.isDigit(c) || c == '.') {
			while (pos < text.length()
					&& (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.'))
				pos++;
			// an exponent such as 1.5E-3
			if (pos < text.length() && "eE".indexOf(text.charAt(pos)) >= 0
					&& text.substring(pos + 1).matches("(?s)[+-]?\\d.*"))
				for (pos += 2; pos < text.length() && Character.isDigit(text.charAt(pos));)
					pos++;
			try {
				return new LiteralExpr(Double.parseDouble(text.substring(start, pos)));
			} catch (NumberFormatException e) {
				pos = start;
				throw error("Bad number");
			}
		} else if (Character.isLetter(c) || c == '_') {
			while (pos < text.length()
					&& (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_'))
				pos++;
			String name = text.substring(start, pos);
			if (peek() != '(') {
				if (!variables.containsKey(name))
					variables.put(name, new ParserVariable(name));
				return variables.get(name);
			}
			pos++;
			Expr e = comparison();
			if (name.equals("if")) {
				expect(',');
				Expr consequent = comparison();
				expect(',');
				Expr alternative = comparison();
				e = new ConditionalExpr(e, consequent, alternative);
			} else {
				int code = Arrays.asList(FUNCTIONS).indexOf(name);
				if (code < 0) {
					pos = start;
					throw error("Unknown function '" + name + "'");
				}
				e = new UnaryExpr(100 + code, e);
			}
			expect(')');
			return e;
		}
		throw error(c == 0 ? "Unexpected end" : "Unexpected '" + c + "'");
	}
}
