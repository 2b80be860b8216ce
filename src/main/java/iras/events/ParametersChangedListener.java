/*
 * Called each time Parameters.update() runs, not when a field is assigned.
 */
package iras.events;

public interface ParametersChangedListener
{
    public void parametersChanged(ParametersChangedEvent evt);
}
