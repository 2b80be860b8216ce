/*
 * Fired when a TransformModifierList adds or removes a transform; it calls modifierListUpdated on
 * each listener.
 */
package iras.events;

public class ModifierListUpdatedEvent extends GenericEvent
{
    private static final long serialVersionUID = 1L;

    @Override
    protected void notify(Object listener)
    {
        ((ModifierListUpdatedListener)listener).modifierListUpdated(this);
    }
}
