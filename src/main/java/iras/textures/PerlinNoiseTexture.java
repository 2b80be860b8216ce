/*
 * Turns simplex noise into a texture value between 0 and 1: the point is scaled down by 100, the
 * seed times 10 is added to x only, and the noise result in [-1, 1] is shifted and halved. The
 * texture registers itself as a listener on its own parameter object.
 */
package iras.textures;

import iras.textures.generators.SimplexNoiseGenerator;
import iras.textures.parameters.TextureParameters;

/**
 * Gradient noise with features about 100 units across; each seed shifts the pattern.
 */
public class PerlinNoiseTexture extends NoiseTexture
{
    private static final long serialVersionUID = 1L;
    private TextureParameters param = new TextureParameters();

    public PerlinNoiseTexture()
    {
        param.addChangedListener(this);
        setTypeName("Perlin Noise");
    }

    @Override
    public TextureParameters getParameters()
    {
        return param;
    }

    @Override
    public double applyNoise(double x, double y, double z, double seed)
    {
        // Worked values: noise -1 gives 0, noise 0 gives 0.5, noise 1 gives 1; seed 1 moves the
        // sample 10 lattice units along x, which is 1000 units of the input.
        return (1 + SimplexNoiseGenerator.noise(x/100.0 + seed*10.0, y/100.0, z/100.0))/2;
    }

    @Override
    public void copy(Texture t)
    {
        super.copy(t);

        if(t instanceof PerlinNoiseTexture)
            param.copy(t.getParameters());
    }
}
