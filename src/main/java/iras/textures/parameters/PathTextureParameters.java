/*
 * Holds the six FunctionProperty settings that PathTexture reads for each sample: radial scale and
 * offset, z scale and offset, top octave frequency and exponent. copy takes another
 * PathTextureParameters' values into the existing property objects, so the objects returned by the
 * getters keep their identity.
 */
package iras.textures.parameters;

import iras.parameters.Parameters;
import iras.properties.FunctionProperty;

import java.io.Serializable;

public class PathTextureParameters extends TextureParameters
    implements Serializable
{
    private static final long serialVersionUID = 1L;
    /**
     * The defaults are rScale 60, zScale 100, both offsets 0, frequency 1 and exponent 2. A
     * frequency of 1 gives PathTexture a top octave of 2, so turbulence runs f = 1 and f = 2. A
     * zero rScale or zScale would make PathTexture divide by zero.
     */
    private FunctionProperty rScaleProperty = new FunctionProperty(60.0);
    private FunctionProperty zScaleProperty = new FunctionProperty(100.0);
    private FunctionProperty rOffsetProperty = new FunctionProperty(0.0);
    private FunctionProperty zOffsetProperty = new FunctionProperty(0.0);
    private FunctionProperty frequencyProperty = new FunctionProperty(1.0);
    private FunctionProperty exponentProperty = new FunctionProperty(2.0);
    
    @Override
    public void copy(Parameters p)
    {
        super.copy(p);
        
        // The base class copy has already run, so for a non-path source only the inherited fields
        // are taken.
        if(!(p instanceof PathTextureParameters))
            return;
        
        PathTextureParameters c = (PathTextureParameters)p;
        
        rScaleProperty.copy(c.rScaleProperty);
        rOffsetProperty.copy(c.rOffsetProperty);
        zScaleProperty.copy(c.zScaleProperty);
        zOffsetProperty.copy(c.zOffsetProperty);
        exponentProperty.copy(c.exponentProperty);
        frequencyProperty.copy(c.frequencyProperty);
    }
    
    public FunctionProperty getrScaleProperty()
    { return rScaleProperty; }
    
    public FunctionProperty getzScaleProperty()
    { return zScaleProperty; }
    
    public FunctionProperty getrOffsetProperty()
    { return rOffsetProperty; }
    
    public FunctionProperty getzOffsetProperty()
    { return zOffsetProperty; }
    
    public FunctionProperty getFrequencyProperty()
    { return frequencyProperty; }
    
    public FunctionProperty getExponentProperty()
    { return exponentProperty; }
}
