/*
 * Receives a ToolChangedEvent each time that event is fired.
 */
package iras.events;

public interface ToolChangedListener
{
    public void toolChanged(ToolChangedEvent evt);
}
