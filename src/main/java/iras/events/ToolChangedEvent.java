/*
 * notify casts each listener to ToolChangedListener, so a listener of any other type throws
 * ClassCastException.
 */
package iras.events;

public class ToolChangedEvent extends GenericEvent
{
    private static final long serialVersionUID = 1L;

    @Override
    protected void notify(Object listener)
    {
        ((ToolChangedListener)listener).toolChanged(this);
    }
}
