/*
 * Called after each add or remove on a TransformModifierList.
 */
package iras.events;

public interface ModifierListUpdatedListener
{
    public void modifierListUpdated(ModifierListUpdatedEvent evt);
}
