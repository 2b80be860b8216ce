/*
 * Fired by VariableManager.setVariable; notify casts each listener to VariableChangedListener and
 * calls variableChanged.
 */
package iras.mathparser.events;

import iras.events.GenericEvent;

public class VariableChangedEvent extends GenericEvent {
	private static final long serialVersionUID = 1L;

	@Override
	protected void notify(Object listener) {
		((VariableChangedListener) listener).variableChanged(this);
	}
}
