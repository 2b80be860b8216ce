package iras.units.coordinatesystem;

import java.io.Serializable;

import javax.vecmath.Point3d;

/**
 * A coordinate system, converted to and from Cartesian coordinates.
 */
public abstract class CoordinateSystemUnits implements Serializable
{
    private static final long serialVersionUID = 1L;
    public static final CoordinateSystemUnits CartesianUnits = new CartesianUnits();

    public abstract Point3d toCartesian(Point3d p);

    public abstract Point3d fromCartesian(Point3d p);

    public static Point3d convert(Point3d p, CoordinateSystemUnits from, CoordinateSystemUnits to)
    {
        // Cartesian coordinates are the common form between any two systems; e.g. converting with
        // the Cartesian instance on both sides returns a new copy of p.
        return to.fromCartesian(from.toCartesian(p));
    }
}
