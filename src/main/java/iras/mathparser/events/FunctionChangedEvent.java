/*
 * Fired by Function.update(); notify casts each listener to FunctionChangedListener and calls
 * functionChanged.
 */
package iras.mathparser.events;

import iras.events.GenericEvent;

public class FunctionChangedEvent extends GenericEvent {
	private static final long serialVersionUID = 1L;

	@Override
	protected void notify(Object listener) {
		((FunctionChangedListener) listener).functionChanged(this);
	}
}
