package iras.modifiers;

import iras.events.ModifierListUpdatedEvent;
import iras.events.ModifierListUpdatedListener;

import java.io.Serializable;
import java.util.ArrayList;

import javax.media.j3d.Transform3D;
import javax.vecmath.Matrix4d;

/**
 * Transforms applied one after the other, first added first. They are kept as matrices, since
 * Transform3D cannot be serialized.
 */
public class TransformModifierList implements Serializable
{
    private static final long serialVersionUID = 1L;
    private ArrayList<Matrix4d> transforms = new ArrayList<Matrix4d>();
    private ModifierListUpdatedEvent updatedEvent = new ModifierListUpdatedEvent();

    public void addUpdateListener(ModifierListUpdatedListener l)
    {
        updatedEvent.addEventListener(l);
    }

    public void add(Transform3D t)
    {
        Matrix4d m = new Matrix4d();
        t.get(m);
        transforms.add(m);
        updatedEvent.fireEvent(this);
    }

    public void remove(int index)
    {
        transforms.remove(index);
        updatedEvent.fireEvent(this);
    }

    /**
     * @return the product of the transforms, the identity when there are none
     */
    public Transform3D apply()
    {
        Transform3D product = new Transform3D();
        for(int i = 0; i < transforms.size(); i++)
        {
            Transform3D next = new Transform3D(transforms.get(i));
            next.mul(product);
            product = next;
        }
        return product;
    }
}
