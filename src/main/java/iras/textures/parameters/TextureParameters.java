package iras.textures.parameters;

import iras.parameters.Parameters;

/**
 * The bias lifts a texture's values towards 1: 0 leaves them, 1 makes them all 1.
 */
public class TextureParameters extends Parameters
{
    private static final long serialVersionUID = 1L;
    private double bias = 0.0;

    @Override
    public void copy(Parameters p)
    {
        super.copy(p);

        if(p instanceof TextureParameters)
            bias = ((TextureParameters)p).bias;
    }

    public double getBias()
    { return bias; }

    public void setBias(double bias)
    { this.bias = bias; }
}
