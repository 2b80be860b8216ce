package iras.shapes.parameters;

import iras.parameters.Parameters;

/**
 * Sizes of a box, and the number of segments each face is split into along each side.
 */
public class BoxParameters extends Parameters
{
    private static final long serialVersionUID = 1L;
    public double width = 1.0;
    public double height = 1.0;
    public double depth = 1.0;
    public int segments = 1;

    @Override
    public void copy(Parameters p)
    {
        super.copy(p);

        if(!(p instanceof BoxParameters))
            return;

        BoxParameters c = (BoxParameters)p;
        width = c.width;
        height = c.height;
        depth = c.depth;
        segments = c.segments;
    }
}
