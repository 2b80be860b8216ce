/*
 * An identity coordinate system: both conversions return a new point with the same coordinates, so
 * callers may change the result without changing the argument.
 */
package iras.units.coordinatesystem;

import javax.vecmath.Point3d;

public class CartesianUnits extends CoordinateSystemUnits
{
    private static final long serialVersionUID = 1L;

    @Override
    public Point3d toCartesian(Point3d p)
    {
        return new Point3d(p);
    }

    @Override
    public Point3d fromCartesian(Point3d p)
    {
        return new Point3d(p);
    }
}
