/*
 * Listener of a plain GenericEvent; its default notify calls eventFired.
 */
package iras.events;

public interface GenericEventListener
{
    public void eventFired(GenericEvent evt);
}
