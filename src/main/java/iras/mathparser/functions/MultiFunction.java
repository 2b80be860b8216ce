/*
 * Combines a list of functions into one, either multiplying (SCALE) or adding (ADD) their values
 * at each x. It listens for changes on every member, so any member change triggers its own update.
 * addFunction, removeFunction and clear keep those registrations matched to the list, and
 * readResolve re-registers after deserialization.
 */
package iras.mathparser.functions;

import iras.mathparser.events.FunctionChangedEvent;
import iras.mathparser.events.FunctionChangedListener;

import java.io.Serializable;
import java.util.ArrayList;

public class MultiFunction extends Function implements Serializable,
		FunctionChangedListener {
	private static final long serialVersionUID = 1L;

	public static final int SCALE = 0;
	public static final int ADD = 1;

	private ArrayList<Function> functions = new ArrayList<Function>();
	private int operation = SCALE;

	public MultiFunction() {
	}

	public MultiFunction(Function f) {
		addFunction(f);
	}

	/**
	 * Only AnalyticFunction members receive the variable, and other member types are skipped.
	 */
	public void setVariable(String name, double value) {
		for (int i = 0; i < functions.size(); i++) {
			Function f = functions.get(i);
			if (f instanceof AnalyticFunction) {
				AnalyticFunction aF = (AnalyticFunction) f;
				aF.setVariable(name, value);
			}
		}
	}

	public ArrayList<Function> getList() {
		// The live list is returned, so adding to it directly skips listener registration.
		return functions;
	}

	public void addFunction(Function f) {
		// A null is ignored, so the list never holds null.
		if (f == null)
			return;
		functions.add(f);
		f.addChangedListener(this);
	}

	public void removeFunction(Function f) {
		functions.remove(f);
		f.removeChangedListener(this);
	}

	public void setOperation(int o) {
		this.operation = o;
	}

	public int getOperation() {
		return operation;
	}

	public void clear() {
		for (int i = 0; i < functions.size(); i++)
			functions.get(i).removeChangedListener(this);
		functions.clear();
	}

	@Override
	public MultiFunction shallowCopy() {
		MultiFunction f = new MultiFunction();
		for (int i = 0; i < functions.size(); i++) {
			Function function = functions.get(i);
			// Each member is duplicated by its own shallowCopy, and addFunction registers the new
			// instance as the copy's listener.
			Function copyFunction = function.shallowCopy();
			f.addFunction(copyFunction);
		}
		f.setOperation(operation);
		return f;
	}

	@Override
	public void copy(Function f) {
		if (!(f instanceof MultiFunction))
			return;
		MultiFunction aF = (MultiFunction) f;

		// Clearing first detaches this listener from the old members before the copies are added.
		this.clear();
		for (int i = 0; i < aF.functions.size(); i++)
			addFunction(aF.functions.get(i).copy());
		this.setOperation(aF.getOperation());
	}

	public double getY(double x) {
		if (functions.size() <= 0)
			return 0;

		// The first member's value seeds the result. With values 2, 3, 4, SCALE gives 24 and ADD
		// gives 9, and a single member is returned as is.
		double value = functions.get(0).getY(x);
		for (int i = 1; i < functions.size(); i++) {
			Function f = functions.get(i);

			// Any other operation code leaves the first member's value unchanged.
			if (operation == SCALE) {
				value *= f.getY(x);
			} else if (operation == ADD) {
				value += f.getY(x);
			}
		}
		return value;
	}

	@Override
	public double integrate(double xMin, double xMax, int steps) {
		if (operation == ADD) {
			// the integral of a sum is the sum of the integrals
			double sum = 0.0;
			for (int i = 0; i < functions.size(); i++) {
				sum += functions.get(i).integrate(xMin, xMax, steps);
			}
			return sum;
		} else {
			// SCALE and any other code fall back to the superclass integration.
			return super.integrate(xMin, xMax, steps);
		}
	}

	@Override
	public void functionChanged(FunctionChangedEvent evt) {
		update();
	}

	protected Object readResolve() {
		for (int i = 0; i < functions.size(); i++)
			functions.get(i).addChangedListener(this);
		return this;
	}
}
