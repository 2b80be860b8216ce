/*
 * Receives the event each time a Function's update() runs.
 */
package iras.mathparser.events;

public interface FunctionChangedListener {
	public void functionChanged(FunctionChangedEvent evt);
}
