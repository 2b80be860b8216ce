/*
 * Fired by Parameters.update(); notify casts each listener to ParametersChangedListener and calls
 * parametersChanged.
 */
package iras.events;

public class ParametersChangedEvent extends GenericEvent
{
    private static final long serialVersionUID = 1L;

    @Override
    protected void notify(Object listener)
    {
        ((ParametersChangedListener)listener).parametersChanged(this);
    }
}
