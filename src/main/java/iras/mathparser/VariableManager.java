/*
 * Process-wide store of global variables, reached through instance(), which creates the single
 * manager on first use under a class lock. setVariable searches by name, adds a GlobalVariable or
 * updates the one it finds, and then fires a VariableChangedEvent to every listener, even when the
 * value is unchanged.
 */
package iras.mathparser;

import iras.mathparser.events.VariableChangedEvent;
import iras.mathparser.events.VariableChangedListener;

import java.util.ArrayList;

/**
 * Holds the global variables and tells its listeners when one changes.
 */
public class VariableManager {
	private static VariableManager instance;

	private ArrayList<GlobalVariable> variables = new ArrayList<GlobalVariable>();
	private VariableChangedEvent changedEvent = new VariableChangedEvent();

	public static synchronized VariableManager instance() {
		if (instance == null)
			instance = new VariableManager();
		return instance;
	}

	/**
	 * Returns the live list, not a copy, and changes made through it fire no event.
	 */
	public ArrayList<GlobalVariable> getVariables() {
		return variables;
	}

	/**
	 * Adds the global variable or changes its value, then tells the
	 * listeners.
	 */
	public void setVariable(String name, double value) {
		GlobalVariable found = null;
		for (int i = 0; i < variables.size(); i++)
			if (variables.get(i).getName().equals(name))
				found = variables.get(i);
		if (found == null)
			variables.add(new GlobalVariable(name, value));
		else
			found.setValue(value);
		changedEvent.fireEvent(this);
	}

	public void addChangedListener(VariableChangedListener l) {
		changedEvent.addEventListener(l);
	}

	public void removeChangedListener(VariableChangedListener l) {
		changedEvent.removeEventListener(l);
	}
}
