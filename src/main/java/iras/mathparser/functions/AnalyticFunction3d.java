/*
 * Evaluates an analytic expression of three coordinates by writing u, v and w into the
 * expression's variables of those names, then evaluating through getY. The variable handles are
 * looked up again whenever the function string changes, because a new string can add or drop those
 * variables.
 */
package iras.mathparser.functions;

import iras.math.parser.code.ParserVariable;
import iras.units.coordinatesystem.CartesianUnits;
import iras.units.coordinatesystem.CoordinateSystemUnits;

public class AnalyticFunction3d extends AnalyticFunction implements Function3d {

	private CoordinateSystemUnits units = new CartesianUnits();

	private ParserVariable uV;
	private ParserVariable vV;
	private ParserVariable wV;

	public AnalyticFunction3d(String fString) {
		super(fString);
		initialize();
	}

	private void initialize() {
		uV = getVariableObject("u");
		vV = getVariableObject("v");
		wV = getVariableObject("w");
	}

	@Override
	public void setFunctionString(String text) throws Exception {
		super.setFunctionString(text);
		// The lookup runs after parsing, so the handles belong to the new expression.
		initialize();
	}

	@Override
	public synchronized double getValue(double u, double v, double w) {
		// The cached u, v, w variables are set directly before evaluation

		if (uV != null) {
			// A handle is null when the expression has no variable of that name, and that
			// coordinate is then skipped.
			uV.setValue(u);
		}
		if (vV != null) {
			vV.setValue(v);
		}
		if (wV != null) {
			wV.setValue(w);
		}

		// x is passed as 0; the inputs that matter here are the u, v, w values just stored.
		return this.getY(0);
	}

	public CoordinateSystemUnits getUnits() {
		return units;
	}

	public void setUnits(CoordinateSystemUnits units) {
		this.units = units;
	}
}
