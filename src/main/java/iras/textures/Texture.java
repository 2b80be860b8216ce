/*
 * Base for all textures: maps a 3D point and a set of seeds to a value. apply moves the point
 * through the transform modifier list, runs each coordinate through a per-axis function in that
 * function's coordinate units, takes the maximum of applyChild over the seeds, and blends the
 * result with the parameters' bias. Changes to parameters or modifiers reach the texture through
 * its listener methods, and it re-fires them as a changed event to its own listeners. readResolve
 * restores that wiring after deserialization.
 */
package iras.textures;

import iras.error.ErrorHandler;
import iras.events.GenericEvent;
import iras.events.GenericEventListener;
import iras.events.ModifierListUpdatedEvent;
import iras.events.ModifierListUpdatedListener;
import iras.events.ParametersChangedEvent;
import iras.events.ParametersChangedListener;
import iras.mathparser.functions.VectorFunction;
import iras.modifiers.TransformModifierList;
import iras.textures.parameters.TextureParameters;
import iras.units.coordinatesystem.CoordinateSystemUnits;

import java.io.Serializable;
import java.util.ArrayList;

import javax.media.j3d.Transform3D;
import javax.swing.JPanel;
import javax.vecmath.Point3d;

public abstract class Texture implements Serializable,
    ParametersChangedListener, ModifierListUpdatedListener
{
    private static final long serialVersionUID = 1L;
    private String name = "";
    private String typeName = "Unknown Type";
    private GenericEvent changedEvent = new GenericEvent();
    /**
     * Per-axis functions that remap coordinates in apply; the constructor sets each component's
     * function string to "x".
     */
    private VectorFunction function = new VectorFunction();
    private TransformModifierList modifiers = new TransformModifierList();
    
    public Texture()
    {
        try
        {
            this.function.getFunction(0).getAnalytic().setFunctionString("x");
            this.function.getFunction(1).getAnalytic().setFunctionString("x");
            this.function.getFunction(2).getAnalytic().setFunctionString("x");
        }
        catch(Exception e)
        {
            ErrorHandler.writeError(e);
        }
        // The texture listens to its modifier list so that modifier edits trigger update.
        modifiers.addUpdateListener(this);
    }
    
    public void dispose()
    {
        changedEvent.removeAllListeners();
    }
    
    public void addChangedListener(GenericEventListener l)
    {
        changedEvent.addEventListener(l);
    }
    
    public void removeChangedListener(GenericEventListener l)
    {
        changedEvent.removeEventListener(l);
    }

    public void setName(String n)
    {
        name = n;
    }
    
    public String getName()
    {
        return name;
    }
    
    @Override
    public String toString()
    {
        String n;
        
        if(getName() != null && !getName().isEmpty())
            n = "[ " + getTypeName() + " ] " + getName();
        else
            n = getTypeName();
        
        return n;
    }
    
    /**
     * The order matters: modifiers are applied first in Cartesian space, then the point is
     * converted to the function's units, remapped per axis, and converted back before sampling.
     */
    public double apply(double x, double y, double z, double[] seeds)
    {
        Point3d pos = new Point3d(x, y, z);
        Transform3D transform = modifiers.apply();
        transform.transform(pos);
        
        pos.set(CoordinateSystemUnits.convert(pos, CoordinateSystemUnits.CartesianUnits,
                function.getUnits()));
        
        pos.x = function.getFunction(0).getY(pos.x);
        pos.y = function.getFunction(1).getY(pos.y);
        pos.z = function.getFunction(2).getY(pos.z);
        
        pos.set(CoordinateSystemUnits.convert(pos, function.getUnits(), 
                CoordinateSystemUnits.CartesianUnits));
        
        // Starting from negative infinity makes the loop keep the largest seed result; an empty
        // seeds array leaves it at negative infinity.
        double value = Double.NEGATIVE_INFINITY;
        
        for(int i = 0; i < seeds.length; i++)
            value = Math.max(value, applyChild(pos.x, pos.y, pos.z, 
                    seeds[i]));
        
        // Bias lifts the floor of the output: with bias 0.2 and value 0.5 the result is 0.2 +
        // 0.8·0.5 = 0.6, and a value of 0 becomes 0.2.
        double bias = getParameters().getBias();
        
        value = bias + (1 - bias)*value;
        
        return value;
    }
    
    public abstract double applyChild(double x, double y, double z, double seed);
    
    /**
     * Copies only the name; subclasses call this and then copy their own parameters, returning
     * early if t is of another type.
     */
    public void copy(Texture t)
    {
        if(t == null)
            return;
        name = t.name;
    }
    
    /**
     * Creates the copy by reflection, so every concrete subclass needs an accessible no-argument
     * constructor; any failure is logged and null is returned.
     */
    public Texture copy()
    {
        try
        {
            Texture t = this.getClass().newInstance();
            t.copy(this);

            return t;
        }
        catch(Exception e)
        {
            ErrorHandler.writeError(e);
        }
        return null;
    }
    
    public abstract TextureParameters getParameters();
    
    protected void setTypeName(String s)
    {
        typeName = s;
    }
    
    public String getTypeName()
    {
        return typeName;
    }
    
    public JPanel getPanel()
    { return new JPanel(); }
    
    /**
     * Returns fresh instances of the four texture kinds on each call.
     */
    public static ArrayList<Texture> getTypes()
    {
        ArrayList<Texture> textures = new ArrayList<Texture>();
        
        textures.add(new PerlinNoiseTexture());
        textures.add(new SCNoiseTexture());
        textures.add(new SpiralTexture());
        textures.add(new PathTexture());
        
        return textures;
    }
    
    /**
     * Fires the changed event with this texture as its source.
     */
    public void update()
    {
        changedEvent.fireEvent(this);
    }
    
    @Override
    public void parametersChanged(ParametersChangedEvent evt)
    {
        update();
    }
    
    @Override
    public void modifierListUpdated(ModifierListUpdatedEvent evt)
    {
        update();
    }
    
    /**
     * Deserialization does not run the constructors of this Serializable class or its subclasses,
     * so the listener registrations made there are redone here. The function and modifiers are
     * rebuilt if they come back null.
     */
    protected Object readResolve()
    {
        getParameters().addChangedListener(this);
        
        if(function == null)
        {
            function = new VectorFunction();
            
            try
            {
                function.getFunction(0).getAnalytic().setFunctionString("x");
                function.getFunction(1).getAnalytic().setFunctionString("x");
                function.getFunction(2).getAnalytic().setFunctionString("x");
            }
            catch(Exception e)
            {
                ErrorHandler.writeError(e);
            }
        }
        
        if(modifiers == null)
            modifiers = new TransformModifierList();
        modifiers.addUpdateListener(this);
        
        return this;
    }
    
    public VectorFunction getFunction()
    {
        return function;
    }
    
    public TransformModifierList getModifiers()
    {
        return modifiers;
    }
}
