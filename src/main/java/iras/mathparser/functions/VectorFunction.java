/*
 * Holds three functions of x, one per coordinate, reached by index 0 to 2, with Cartesian units by
 * default. Each Component is a Function whose getY delegates to its own AnalyticFunction. Copying
 * from another Component passes that one's analytic function to this one's copy, and copying from
 * any other Function type does nothing.
 */
package iras.mathparser.functions;

import iras.units.coordinatesystem.CartesianUnits;
import iras.units.coordinatesystem.CoordinateSystemUnits;

import java.io.Serializable;

/**
 * Three functions, one per coordinate, in the units of getUnits().
 */
public class VectorFunction implements Serializable {
	private static final long serialVersionUID = 1L;

	private Component[] functions = { new Component(), new Component(),
			new Component() };
	private CoordinateSystemUnits units = new CartesianUnits();

	public Component getFunction(int i) {
		return functions[i];
	}

	public CoordinateSystemUnits getUnits() {
		return units;
	}

	/**
	 * One coordinate's function, given by an analytic function.
	 */
	public static class Component extends Function {
		private static final long serialVersionUID = 1L;

		private AnalyticFunction analytic = new AnalyticFunction();

		public AnalyticFunction getAnalytic() {
			return analytic;
		}

		public double getY(double x) {
			return analytic.getY(x);
		}

		public void copy(Function f) {
			if (f instanceof Component)
				analytic.copy(((Component) f).analytic);
		}
	}
}
