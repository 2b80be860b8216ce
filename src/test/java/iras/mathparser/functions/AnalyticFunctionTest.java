/*
 * Checks the formula-based function: its named parameters across formula changes, the expression
 * language's precedence, functions, comparisons and error messages, fading toward a default
 * outside a range, shared global variables, the built-in templates, a three-variable form, and
 * copying and serialization. eval evaluates a bare expression at x = 0.5, and counter attaches a
 * listener that counts change events.
 */
package iras.mathparser.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import iras.TestUtil;
import iras.math.parser.Expression;
import iras.mathparser.VariableManager;
import iras.mathparser.events.FunctionChangedEvent;
import iras.mathparser.events.FunctionChangedListener;

import java.util.ArrayList;

import org.junit.Test;

public class AnalyticFunctionTest {

	private static double eval(String formula) throws Exception {
		Expression e = new Expression();
		e.setString(formula);
		return e.get(0.5);
	}

	private static int[] counter(Function f) {
		final int[] count = { 0 };
		f.addChangedListener(new FunctionChangedListener() {
			public void functionChanged(FunctionChangedEvent evt) {
				count[0]++;
			}
		});
		return count;
	}

	@Test
	public void formulaWithParameters() throws Exception {
		AnalyticFunction f = new AnalyticFunction("a*x^2 + b");
		// Parameters are listed in the order they appear in the formula, with x excluded.
		assertEquals("a", f.getVariables().get(0).getName());
		assertEquals("b", f.getVariables().get(1).getName());
		f.setVariable("a", 2);
		f.setVariable("b", 1);
		assertEquals(19, f.getY(3), 1e-12);
		assertEquals(2, f.getVariableObject("a").getValue(), 0);
		assertNull(f.getVariableObject("c"));
		// A name the formula does not use, such as c, has no variable object and counts as
		// constant.
		assertTrue(f.isConstantVariable("c"));
		assertFalse(f.isConstantVariable("a"));

		f.setFunctionString("a*x");
		// a keeps its value 2 because the new formula still uses it: 2*3 = 6.
		assertEquals(2, f.getVariable("a"), 0);
		assertEquals(6, f.getY(3), 1e-12);
		// A failed parse throws with a message naming the missing ')' and keeps the previous
		// formula and its values.
		try {
			f.setFunctionString("2*(x");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("')'"));
		}
		assertEquals("[ Analytic ] a*x", f.toString());
		assertEquals(6, f.getY(3), 1e-12);
	}

	@Test
	public void formulaLanguage() throws Exception {
		assertEquals(50, eval("2+3*4^2"), 0);
		// -2^2 = -4 shows power binds tighter than unary minus, 2^3^2 = 2^9 = 512 shows power
		// groups to the right, and 8 - 4 - 3 = 1 shows subtraction groups to the left.
		assertEquals(-4, eval("-2^2"), 0);
		assertEquals(512, eval("2^3^2"), 0);
		assertEquals(0.5, eval("2^-1"), 0);
		assertEquals(1, eval("8 - 4 - 3"), 0);
		assertEquals(2, eval("(1 + x) / 0.75"), 1e-12);
		assertEquals(1.5e-3, eval("1.5E-3"), 0);
		String[] names = { "abs", "acos", "asin", "atan", "ceil", "cos", "exp",
				"floor", "log", "rint", "sin", "sqrt", "tan", "log10", "log2",
				"cot", "csc" };
		// Expected values at x = 0.5: ceil gives 1, floor gives 0, rint gives 0 because halves
		// round to even, and log2 gives -1.
		double[] values = { 0.5, Math.acos(0.5), Math.asin(0.5),
				Math.atan(0.5), 1, Math.cos(0.5), Math.exp(0.5), 0,
				Math.log(0.5), 0, Math.sin(0.5), Math.sqrt(0.5), Math.tan(0.5),
				Math.log10(0.5), -1, 1 / Math.tan(0.5), 1 / Math.sin(0.5) };
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], values[i], eval(names[i] + "(x)"), 1e-12);
		assertEquals(1, eval("if(x > 0, 1, -1)"), 0);
		assertEquals(-1, eval("if(x <= 0, 1, -1)"), 0);
		String[] tests = { "1 < 2", "2 >= 2", "2 == 2", "1 != 2", "2 > 1" };
		for (int i = 0; i < tests.length; i++)
			assertEquals(tests[i], 1, eval(tests[i]), 0);
		// 2 < 1 + 1 gives 0, so addition binds tighter than comparison and this reads as 2 < 2.
		assertEquals(0, eval("2 < 1 + 1"), 0);

		AnalyticFunction r = new AnalyticFunction("random(0)");
		double r1 = r.getY(0), r2 = r.getY(0);
		// reset restarts the random sequence, so the same two values come back in the same order.
		r.reset();
		assertEquals(r1, r.getY(0), 0);
		assertEquals(r2, r.getY(0), 0);

		String[] bad = { "", "2*", "(1", "1)", "foo(1)", "if(1, 2)", "1 = 2",
				"1.2.3", "2 $ 3" };
		for (int i = 0; i < bad.length; i++) {
			try {
				eval(bad[i]);
				fail(bad[i]);
			} catch (Exception e) {
				// Every malformed input, the empty string included, reports a position in its
				// message.
				assertTrue(e.getMessage().contains("position"));
			}
		}
	}

	@Test
	public void fadeAndDefault() {
		AnalyticFunction f = new AnalyticFunction("10");
		f.setDefault(2);
		f.setFadeIn(2, 0);
		f.setFadeOut(8, 10);
		// Values blend linearly from the default 2 up to 10 over [0, 2] and back down over [8,
		// 10]: at 1 the result is 2 + 0.5*8 = 6, at 8.5 it is 2 + 0.75*8 = 8, and at or beyond
		// either end the default holds.
		assertEquals(2, f.getY(-1), 0);
		assertEquals(2, f.getY(11), 0);
		assertEquals(2, f.getY(0), 0);
		assertEquals(6, f.getY(1), 1e-12);
		assertEquals(10, f.getY(5), 0);
		assertEquals(8, f.getY(8.5), 1e-12);
		assertEquals(2, f.getY(10), 0);
		// empty fade ranges are hard bounds
		f.setFadeIn(0, 0);
		assertEquals(10, f.getY(0), 0);
	}

	@Test
	public void globalVariables() {
		AnalyticFunction f = new AnalyticFunction("glob*x");
		f.setGlobal(true);
		int[] count = counter(f);
		// Setting the shared variable once fires exactly one change event on f and gives f(2) =
		// 3*2 = 6.
		VariableManager.instance().setVariable("glob", 3);
		assertEquals(6, f.getY(2), 0);
		assertEquals(1, count[0]);
		// A function made global after the variable was set still gets its current value, 3.
		AnalyticFunction later = new AnalyticFunction("glob");
		later.setGlobal(true);
		assertEquals(3, later.getY(0), 0);
		// Once f is no longer global it keeps glob = 3, so setting 4 leaves f(2) at 6.
		f.setGlobal(false);
		VariableManager.instance().setVariable("glob", 4);
		assertEquals(6, f.getY(2), 0);
	}

	@Test
	public void templates() throws Exception {
		ArrayList<AnalyticFunction> list = AnalyticFunction.getTemplates();
		AnalyticFunction planck = list.get(0), wien = list.get(3);
		planck.setVariable("T", 5000);
		wien.setVariable("T", 5000);
		// 2hc^2 / l^5 / (exp(hc / (l k T)) - 1) at l = 500 nm, T = 5000 K
		assertEquals(1.2107e13, planck.getY(500), 1e9);
		assertEquals(1.2069e13, wien.getY(500), 1e9);
		// Template 1 is 1 at x = 0 and exp(-0.5) at x = 1; template 2 is 0.5 at x = 1.
		assertEquals(1, list.get(1).getY(0), 1e-12);
		assertEquals(Math.exp(-0.5), list.get(1).getY(1), 1e-12);
		assertEquals(0.5, list.get(2).getY(1), 1e-12);
	}

	@Test
	public void function3d() {
		// 1 + 2*2 + 3*3 = 14, so u, v and w take the three arguments in that order.
		assertEquals(14, new AnalyticFunction3d("u + 2*v + 3*w").getValue(1,
				2, 3), 0);
	}

	@Test
	public void copiesAndSaving() throws Exception {
		AnalyticFunction f = new GaussianFunction();
		f.setVariable("a", 3);
		f.setFadeOut(1, 2);
		f.setDefault(-1);
		// Four routes: a deep copy, a shallow copy, copying into a fresh function, and
		// serialization; each must equal f from -1 to 2.75 in steps of 0.25, which crosses the
		// fade range and the default beyond it.
		Function[] copies = { f.copy(), f.shallowCopy(), new AnalyticFunction(),
				TestUtil.roundTrip(f) };
		copies[2].copy(f);
		for (int i = 0; i < copies.length; i++)
			for (double x = -1; x < 3; x += 0.25)
				assertEquals(f.getY(x), copies[i].getY(x), 0);
		// The deep copy keeps the subclass.
		assertTrue(copies[0] instanceof GaussianFunction);

		f.setGlobal(true);
		AnalyticFunction saved = TestUtil.roundTrip(f);
		int[] count = counter(saved);
		// After a round trip the function still follows global changes: setting a to 5 gives 5 at
		// x = 0 and fires one event.
		VariableManager.instance().setVariable("a", 5);
		assertEquals(5, saved.getY(0), 0);
		assertEquals(1, count[0]);
		// Both are made non-global again so they stop following changes to the shared a.
		f.setGlobal(false);
		saved.setGlobal(false);
	}
}
