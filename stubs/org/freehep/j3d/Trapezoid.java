/*
 * Stand-in for FreeHEP's j3d Trapezoid, which no registry here serves. It is written from its
 * one caller, IrasBoxGeometry: a box of the given sizes centred on the origin.
 */
package org.freehep.j3d;

import com.sun.j3d.utils.geometry.GeometryInfo;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.QuadArray;
import javax.media.j3d.Shape3D;

public class Trapezoid extends Shape3D
{
    public Trapezoid(double width, double height, double depth, Appearance appearance)
    {
        double[] half = { width/2, height/2, depth/2 };
        QuadArray quads = new QuadArray(24, GeometryArray.COORDINATES | GeometryArray.NORMALS);
        int v = 0;
        // one face per axis and side, its corners counter-clockwise seen from outside
        for(int axis = 0; axis < 3; axis++)
            for(int side = -1; side <= 1; side += 2)
                for(int k = 0; k < 4; k++)
                {
                    int corner = side > 0 ? k : 3 - k;
                    double[] p = new double[3];
                    float[] normal = new float[3];
                    p[axis] = side*half[axis];
                    p[(axis + 1)%3] = (corner == 1 || corner == 2 ? 1 : -1)*half[(axis + 1)%3];
                    p[(axis + 2)%3] = (corner >= 2 ? 1 : -1)*half[(axis + 2)%3];
                    normal[axis] = side;
                    quads.setCoordinate(v, p);
                    quads.setNormal(v++, normal);
                }
        setGeometry(quads);
        setAppearance(appearance);
    }

    public GeometryInfo getGeometryInfo()
    {
        return new GeometryInfo((GeometryArray)getGeometry());
    }
}
