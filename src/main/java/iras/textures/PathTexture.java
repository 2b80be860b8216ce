/*
 * Produces a path-like noise value at a point. Scale, offset, frequency and exponent are read from
 * PathTextureParameters, most of them evaluated as functions of z. Simplex turbulence at the
 * shifted, scaled point is flipped and raised to the exponent. The constructor registers the
 * texture as a listener on its parameters so edits reach it, and copy carries those parameters
 * over from another PathTexture.
 */
package iras.textures;

import iras.misc.IrasRandom;
import iras.textures.components.panels.PathTexturePanel;
import iras.textures.generators.SimplexNoiseGenerator;
import iras.textures.parameters.PathTextureParameters;

import javax.swing.JPanel;

public class PathTexture extends NoiseTexture
{   
    private static final long serialVersionUID = 1L;
    protected PathTextureParameters param = new PathTextureParameters();
    
    public PathTexture()
    {
        param.addChangedListener(this);
        setTypeName("Path");
    }
    
    @Override
    public PathTextureParameters getParameters()
    {
        return param;
    }
    
    @Override
    public double applyNoise(double x, double y, double z, double seed)
    {
        // A new IrasRandom is built on every call from the seed truncated to int.
        IrasRandom random = new IrasRandom((int)seed);
        
        // First calculate parameters at this location.  
        double rScale = param.getrScaleProperty().getDoubleValue(z);
        double zScale = param.getzScaleProperty().getDoubleValue();
        double rOffset = param.getrOffsetProperty().getDoubleValue(z);
        // The z offset is negated and gains a seed-dependent random term scaled by zScale.
        double zOffset = -(param.getzOffsetProperty().getDoubleValue(z) + random.nextDouble()*zScale);
        double exp = param.getExponentProperty().getDoubleValue(z);
        double highFreq = param.getFrequencyProperty().getDoubleValue(z);
        
        // Find noise for (x, y, z) using the calculated parameters
        double noise = turbulence((x + rOffset)/rScale, (y + rOffset)/rScale, 
                (z + zOffset)/zScale, 1, Math.pow(2, highFreq));
        
        // Switch the noise around
        noise = 1 - noise;
        noise = Math.pow(noise, exp);
        
        return noise;
    }
    
    /**
     * Averages |noise| over octaves f = loF, 2·loF, … up to hiF, each weighted 1/f and divided by
     * the total weight. Coordinates also double every pass, so with loF 1 and hiF 4 the samples
     * fall at x, 4x and 16x with weights 1, 0.5 and 0.25 (sum 1.75). If hiF is below loF the loop
     * never runs and 0/0 gives NaN.
     */
    private double turbulence(double x, double y, double z, double loF, double hiF)
    {
        double t=0, sum=0;
        
        for(double f = loF; f <= hiF; f *= 2)
        {
            t += Math.abs(SimplexNoiseGenerator.noise(f*x, f*y, f*z))/f;
            sum += 1.0/f;

            x *= 2;
            y *= 2;
            z *= 2;
        }
        return t/sum;
    }

    @Override
    public JPanel getPanel()
    {
        return new PathTexturePanel(this);
    }
    
    @Override
    public void copy(Texture t)
    {
        super.copy(t);
        
        if(!(t instanceof PathTexture))
            return;
        
        PathTexture c = (PathTexture)t;
        param.copy(c.getParameters());
    }
}
