package iras.mathparser.functions;

import iras.error.ErrorHandler;
import iras.math.components.AnalyticPanel;
import iras.math.parser.Expression;
import iras.math.parser.code.ParserVariable;
import iras.mathparser.GlobalVariable;
import iras.mathparser.MathExpression;
import iras.mathparser.Variable;
import iras.mathparser.VariableManager;
import iras.mathparser.events.VariableChangedEvent;
import iras.mathparser.events.VariableChangedListener;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JPanel;

/**
 * A function of x given by an expression string. Outside the fade range it returns defaultValue.
 * It can optionally take values from global variables.
 */
public class AnalyticFunction extends Function implements Serializable,
		VariableChangedListener {

	private static final long serialVersionUID = 854971205702008738L;

	/**
	 * Read only by readResolve to migrate older serialized objects, and nulled there once parsed.
	 */
	private String functionString = null; // deprecated, backwards compatibility
	private MathExpression expression; // deprecated, backwards compatibility

	private Expression expr;

	/**
	 * Bounds of ±1E80 leave the range effectively unbounded, so no fading applies to ordinary x.
	 */
	private double fadeIn0 = -1E80;
	private double fadeIn1 = -1E80;
	private double fadeOut0 = 1E80;
	private double fadeOut1 = 1E80;
	/**
	 * Only used by readResolve when converting older serialized objects; reset to 0 afterwards.
	 */
	private double minX = -1E80;
	private double maxX = 1E80;

	private double defaultValue = 0.0;

	private boolean global = false;

	private transient AnalyticPanel panel;
	/**
	 * Guards against re-entry. While value is running, a nested call returns 0.0 and
	 * refreshGlobalVariables does not call update.
	 */
	private boolean update = false;

	/**
	 * Create function with the constant function string "1".
	 */
	public AnalyticFunction() {
		this("1");
	}

	/**
	 * Create new function with specified {@code functionString}.
	 * 
	 * @param functionString
	 *            function string
	 */
	public AnalyticFunction(String functionString) {
		try {
			// A parse failure is only printed, so the object can exist without a usable
			// expression.
			setFunctionString(functionString);
		} catch (Exception e) {
			System.err.println("Error: " + ErrorHandler.getStack(e));
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		expr.dispose();
		VariableManager.instance().removeChangedListener(this);
	}

	/**
	 * Returns if the specified variable is constant (a non-variable) given the
	 * current function string value.
	 * 
	 * @param name
	 *            the variable
	 * @return true if the variable is a constant, false otherwise
	 */
	public boolean isConstantVariable(String name) {
		return expr.isConstantVariable(name);
	}

	/**
	 * Get predefined functions that can be used as templates.
	 * 
	 * @return list of pre-defined functions
	 */
	public static ArrayList<AnalyticFunction> getTemplates() {
		ArrayList<AnalyticFunction> list = new ArrayList<AnalyticFunction>();

		list.add(new PlanckFunctionWavelength());
		list.add(new GaussianFunction());
		list.add(new LorentzianFunction());
		list.add(new WienFunction());

		return list;
	}

	public void setDefault(double v) {
		this.defaultValue = v;
	}

	public double getDefault() {
		return defaultValue;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString() {
		return "[ Analytic ] " + getFunctionString();
	}

	/**
	 * {@inheritDoc}
	 */
	public AnalyticFunction shallowCopy() {
		try {
			AnalyticFunction f = new AnalyticFunction();
			// The copy gets this string, its fade bounds, default and variable values. The global
			// flag is assigned directly and never goes through setGlobal. Any exception yields
			// null.
			f.setFunctionString(getFunctionString());

			f.setFadeIn(getFadeIn0(), getFadeIn1());
			f.setFadeOut(getFadeOut0(), getFadeOut1());

			f.defaultValue = defaultValue;
			f.global = global;

			// deep-copy variables
			for (int i = 0; i < getVariables().size(); i++) {
				Variable v = getVariables().get(i);
				f.setVariable(v.getName(), v.getValue());
			}

			return f;
		} catch (Exception e) {
			ErrorHandler.writeError(e);
			return null;
		}
	}

	@Override
	public void copy(Function f) {
		if (!(f instanceof AnalyticFunction))
			return;

		try {
			AnalyticFunction aF = (AnalyticFunction) f;
			this.setFunctionString(aF.getFunctionString());

			// Fade bounds are copied as stored, without the reordering done by setFadeIn and
			// setFadeOut.
			this.fadeIn0 = aF.fadeIn0;
			this.fadeIn1 = aF.fadeIn1;
			this.fadeOut0 = aF.fadeOut0;
			this.fadeOut1 = aF.fadeOut1;
			this.defaultValue = aF.defaultValue;
			this.setGlobal(aF.isGlobal());

			// deep-copy variables
			for (int i = 0; i < aF.getVariables().size(); i++) {
				Variable v = aF.getVariables().get(i);
				this.setVariable(v.getName(), v.getValue());
			}

			update();
		} catch (Exception e) {
		}
	}

	/**
	 * Set variable with specified {@code name} and {@code value}.
	 * 
	 * @param name
	 *            name of variable to set
	 * @param value
	 *            numeric value of variable
	 * @return the expression's result, false if no expression is set
	 */
	public boolean setVariable(String name, double value) {
		// Returns false when there is no expression.
		if (expr == null) {
			return false;
		}

		return expr.setVariable(name, value);
	}

	/**
	 * Get variable value.
	 * 
	 * @param name
	 *            variable name
	 * @return numeric value of variable with specified {@code name}
	 */
	public double getVariable(String name) {
		// Requires an expression; unlike setVariable, there is no null check here.
		return expr.getVariable(name);
	}

	/**
	 * Get variable.
	 * 
	 * @param name
	 *            variable name
	 * @return full variable with specified {@code name}
	 */
	public ParserVariable getVariableObject(String name) {
		return expr.getVariableObject(name);
	}

	/**
	 * Get function string variables.
	 * 
	 * @return list of function string variables
	 */
	public ArrayList<Variable> getVariables() {
		// Builds new Variable objects holding the current values. The list is empty when there is
		// no expression.
		ArrayList<Variable> vList = new ArrayList<Variable>();

		if (expr == null) {
			return vList;
		}

		ArrayList<String> vNames = expr.getVariables();

		for (int i = 0; i < vNames.size(); i++) {
			String name = vNames.get(i);
			Variable v = new Variable(name, getVariable(name));
			vList.add(v);
		}

		return vList;
	}

	/**
	 * Set variables to values specified by given list. The function string is
	 * not modified.
	 * 
	 * @param list
	 *            list of new variables
	 */
	public <T extends Variable> void setVariables(ArrayList<T> list) {
		for (int i = 0; i < list.size(); i++) {
			Variable v = list.get(i);
			setVariable(v.getName(), v.getValue());
		}
	}

	/**
	 * Set function string. All currently set variables will be retained.
	 * 
	 * @param text
	 *            function string to set
	 * @throws Exception
	 */
	public void setFunctionString(String text) throws Exception {
		// Captured before parsing, so values of names that survive the new string are restored.
		ArrayList<Variable> vList = getVariables();

		if (expr == null) {
			expr = new Expression();
		}
		expr.setString(text);

		// Re-set current variables
		for (int i = 0; i < vList.size(); i++) {
			Variable v = vList.get(i);
			setVariable(v.getName(), v.getValue());
		}

		// Globals are applied after the restored values, so a global value overrides a
		// carried-over one.
		refreshGlobalVariables();
		vList.clear();
	}

	/**
	 * Get function string.
	 * 
	 * @return function string
	 */
	public String getFunctionString() {
		// An empty string, not null, when nothing has been parsed.
		if (expr == null) {
			return "";
		}
		return expr.getString();
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized double getY(double x) {
		return value(x);
	}

	public void reset() {
		expr.reset();
	}

	public double value(double x) {
		if (update) {
			return 0.0;
		}

		update = true;

		double value = 0.0;

		try {
			// Order matters. Values outside [fadeIn0, fadeOut1] return defaultValue without
			// evaluating the expression. With the default ±1E80 bounds, x = 5 skips both fade
			// branches and returns the raw value.
			if (x < fadeIn0) {
				return defaultValue;
			} else if (x > fadeOut1) {
				return defaultValue;
			}

			// compute general function value
			value = expr.get(x);

			// Fade-in is checked first, so where the fade-in and fade-out ranges overlap, fade-in
			// wins.
			if (fadeIn0 <= x && x <= fadeIn1) {
				// Fade in
				Fader fader = new Fader(fadeIn0, fadeIn1, fadeOut0, fadeOut1,
						getDefault(), value);
				return fader.getFadeInFactor(x);
			} else if (fadeOut0 <= x && x <= fadeOut1) {
				// Fade out
				Fader fader = new Fader(fadeIn0, fadeIn1, fadeOut0, fadeOut1,
						getDefault(), value);
				return fader.getFadeOutFactor(x);
			}
		} catch (Exception e) {
		} finally {
			// Runs on every return path, so the guard never stays set.
			update = false;
		}

		return value;
	}

	public void fixVariables() {
	}

	@Override
	public JPanel getPanel() {
		if (panel == null) {
			// The panel is transient, so it is rebuilt lazily after deserialization. It is
			// refreshed on every call.
			panel = new AnalyticPanel(this);
		}
		panel.updatePanel();
		return panel;
	}

	public boolean isValid() {
		return true;
	}

	private void refreshGlobalVariables() {
		if (!global)
			return;

		ArrayList<GlobalVariable> variables = VariableManager.instance()
				.getVariables();
		boolean changed = false;

		// Results are ORed, so listeners are notified at most once per refresh.
		for (int i = 0; i < variables.size(); i++) {
			Variable v = variables.get(i);
			changed |= setVariable(v.getName(), v.getValue());
		}

		// Notify listeners of function change if any variable was set
		if (!this.update && changed)
			update();
	}

	@Override
	public void update() {
		super.update();
	}

	public void setGlobal(boolean value) {
		this.global = value;
		if (global)
			VariableManager.instance().addChangedListener(this);
		else
			VariableManager.instance().removeChangedListener(this);

		refreshGlobalVariables();
	}

	public boolean isGlobal() {
		return global;
	}

	@Override
	public void variableChanged(VariableChangedEvent evt) {
		// Global variables
		if (global) {
			refreshGlobalVariables();
		} else {
			// Non-global functions still notify, whatever variable changed.
			update(); // even in case the variable is not / no longer is a
						// variable
		}
	}

	protected Object readResolve() throws ObjectStreamException {
		try {
			// Older objects stored only the string, so the expression is rebuilt from it first.
			if (expr == null && functionString != null) {
				setFunctionString(functionString);
			}
			functionString = null;
		} catch (Exception e) {
			// The string is kept, so saving the object again does not lose it.
			System.err.println("Error: " + ErrorHandler.getStack(e));
		}

		// This branch handles older objects with fadeIn1 = fadeOut1 = 0 and fadeIn0 = fadeOut0.
		// Their minX and maxX become hard bounds with no fading, and 0/0 means unbounded. Example:
		// minX = -2, maxX = 3 gives defaultValue outside [-2, 3].
		if (fadeIn0 == fadeOut0 && fadeIn1 == fadeOut1 && fadeIn1 == 0.0) {
			if (minX == maxX && maxX == 0.0) {
				minX = -1E80;
				maxX = 1E80;
			}

			fadeIn0 = minX;
			fadeIn1 = minX;
			fadeOut0 = maxX;
			fadeOut1 = maxX;

			minX = 0.0;
			maxX = 0.0;
		}

		// variables stored by the old expression type
		if (expression != null) {
			Variable[] vs = expression.getVariables();
			for (int i = 0; i < vs.length; i++) {
				Variable v = vs[i];
				if (v != null) {
					setVariable(v.getName(), v.getValue());
				}
			}
		}

		expression = null;

		// Deserialization does not run setGlobal, so the listener registration and the global
		// refresh happen here.
		setGlobal(isGlobal());
		return this;
	}

	public double getFadeIn0() {
		return fadeIn0;
	}

	public double getFadeIn1() {
		return fadeIn1;
	}

	public void setFadeIn(double f0, double f1) {
		// Stored ordered regardless of argument order: (5, 2) becomes 2, 5.
		fadeIn0 = Math.min(f0, f1);
		fadeIn1 = Math.max(f0, f1);
	}

	public double getFadeOut0() {
		return fadeOut0;
	}

	public void setFadeOut(double f0, double f1) {
		fadeOut0 = Math.min(f0, f1);
		fadeOut1 = Math.max(f0, f1);
	}

	public double getFadeOut1() {
		return fadeOut1;
	}

}
