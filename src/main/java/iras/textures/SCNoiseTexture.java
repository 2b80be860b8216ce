/*
 * Produces sparse-convolution noise from SCNoiseGenerator, or seamless simplex noise on rotated
 * coordinates when the parameters ask for it. The point is offset and scaled, then passed through
 * octave turbulence, flipped, raised to the exponent and flipped back unless invert is set. The
 * parameters notify this texture on change, and copy takes them from another SCNoiseTexture.
 */
package iras.textures;

import iras.textures.components.panels.SCNoisePanel;
import iras.textures.generators.SCNoiseGenerator;
import iras.textures.generators.SimplexNoiseGenerator;
import iras.textures.parameters.SCNoiseParameters;

import javax.swing.JPanel;

public class SCNoiseTexture extends NoiseTexture
{
    private static final long serialVersionUID = 1L;
    private SCNoiseGenerator gen = new SCNoiseGenerator();
    private SCNoiseParameters param = new SCNoiseParameters(); 
    
    public SCNoiseTexture()
    {
        param.addChangedListener(this);
        setTypeName("Sparse Convolution");    
    }
    
    @Override
    public SCNoiseParameters getParameters()
    {
        return param;
    }
    
    @Override
    public double applyNoise(double x, double y, double z, double seed)
    {
        // Offsets and scales are multiplied by 100 before use, so an xOffset of 1 shifts x by 100
        // units and an XScale of 1 divides it by 100.
        double noise = turbulence((x+param.xOffset*100.0)/(param.getXScale()*100.0), 
                (y+param.yOffset*100.0)/(param.getYScale()*100.0), 
                (z+param.zOffset*100.0)/(param.getZScale()*100.0), 1, Math.pow(2, param.highFreq));

        noise = 1 - noise;
        noise = Math.pow(noise, param.exponent);
        
        // With invert off, the result is 1 − (1 − n)^exponent; for n = 0.25 and exponent 2 that
        // gives 1 − 0.5625 = 0.4375. With invert on, it stays 0.5625.
        if(!param.invert)
            noise = 1 - noise;
        
        return noise;
    }

    @Override
    public JPanel getPanel()
    {
        return new SCNoisePanel(this);
    }
    
    @Override
    public void copy(Texture t)
    {
        super.copy(t);
        
        if(!(t instanceof SCNoiseTexture))
            return;
        
        SCNoiseTexture c = (SCNoiseTexture)t;
        param.copy(c.getParameters());
    }
    
    /**
     * Sums |noise|/f over octaves f = loF, 2·loF, … up to hiF and divides by the sum of 1/f.
     * Unlike PathTexture, the coordinates here are scaled only by f and not doubled each pass.
     */
    private double turbulence(double x, double y, double z, double loF, double hiF)
    {
        double t=0, sum=0;

        double rotation = .1134523454;

        for(double f = loF; f <= hiF; f *= 2)
        {
            // The non-seamless path samples the instance's SCNoiseGenerator, while the seamless
            // path uses the static simplex generator.
            if(!param.isSeamless())
                t += Math.abs(gen.SCNoise(f*x, f*y, f*z))/f;

            else
            {
                // The seamless branch rotates about z and then about x by f * PI * rotation. The
                // rotated values replace x, y and z, so rotations accumulate across octaves.
                double xr = x * Math.cos(f * Math.PI * rotation) - y * Math.sin(f * Math.PI * rotation );
                double yr = y * Math.cos(f * Math.PI * rotation) + x * Math.sin(f * Math.PI * rotation );

                double zr = z;

                y = yr * Math.cos(f * Math.PI * rotation) - zr * Math.sin(f * Math.PI * rotation);
                z = zr * Math.cos(f * Math.PI * rotation) + yr * Math.sin(f * Math.PI * rotation);

                x = xr;

                t += Math.abs(SimplexNoiseGenerator.noise(f*x, f*y, f*z))/f;
            }
            // The weight is added in both branches, so the normalisation does not depend on the
            // seamless setting.
            sum += 1.0/f;
        }
        return t/sum;
    }
}
