/*
 * Called after every VariableManager.setVariable, whether it added or changed a variable.
 */
package iras.mathparser.events;

public interface VariableChangedListener {
	public void variableChanged(VariableChangedEvent evt);
}
