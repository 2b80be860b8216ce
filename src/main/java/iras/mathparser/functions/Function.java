/*
 * Subclasses supply getY and copy(Function); copy() makes a fresh instance of the runtime class
 * and fills it through copy(Function), while update() tells the changed listeners and integrate()
 * samples getY.
 */
package iras.mathparser.functions;

import iras.error.ErrorHandler;
import iras.mathparser.events.FunctionChangedEvent;
import iras.mathparser.events.FunctionChangedListener;

import java.io.Serializable;

import javax.swing.JPanel;

/**
 * Base of the functions of x. Its listeners are told by update().
 */
public abstract class Function implements Serializable {
	private static final long serialVersionUID = 1L;

	private FunctionChangedEvent changedEvent = new FunctionChangedEvent();

	public void addChangedListener(FunctionChangedListener l) {
		changedEvent.addEventListener(l);
	}

	public void removeChangedListener(FunctionChangedListener l) {
		changedEvent.removeEventListener(l);
	}

	public void update() {
		changedEvent.fireEvent(this);
	}

	public void dispose() {
		changedEvent.removeAllListeners();
	}

	public abstract double getY(double x);

	public abstract void copy(Function f);

	public Function copy() {
		try {
			// Needs an accessible no-argument constructor; if creating or copying fails, the error
			// is written out and null is returned.
			Function f = this.getClass().newInstance();
			f.copy(this);
			return f;
		} catch (Exception e) {
			ErrorHandler.writeError(e);
		}
		return null;
	}

	public Function shallowCopy() {
		return copy();
	}

	/**
	 * Trapezoid rule over steps equal intervals.
	 */
	public double integrate(double xMin, double xMax, int steps) {
		// Steps should be at least 1. With 0 to 2 and steps 2, h is 1 and the result is
		// (y(0)+y(2))/2 + y(1).
		double h = (xMax - xMin) / steps;
		double sum = (getY(xMin) + getY(xMax)) / 2.0;
		for (int i = 1; i < steps; i++)
			sum += getY(xMin + i * h);
		return sum * h;
	}

	public JPanel getPanel() {
		return new JPanel();
	}
}
