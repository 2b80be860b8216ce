package iras.shapes.geometry;

import com.sun.j3d.utils.geometry.GeometryInfo;

import iras.parameters.Parameters;

import java.io.Serializable;

import javax.media.j3d.GeometryArray;
import javax.media.j3d.QuadArray;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

/**
 * Base of geometries built from parameters.
 */
public abstract class IrasGeometry implements Serializable
{
    private static final long serialVersionUID = 1L;
    protected Parameters parameters;

    public void setParameters(Parameters parameters)
    {
        this.parameters = parameters;
    }

    public abstract Parameters getParameters();

    public abstract GeometryInfo getGeometryInfo();

    /**
     * Splits each quad of a quad array with coordinates and normals into (n+1) x (n+1) quads.
     * For n <= 0 the array is returned as it is.
     */
    public GeometryArray subDivide(int n, GeometryArray geo)
    {
        if(n <= 0)
            return geo;

        int s = n + 1;
        int quads = geo.getVertexCount()/4;
        QuadArray result = new QuadArray(quads*s*s*4,
            GeometryArray.COORDINATES | GeometryArray.NORMALS);
        Point3d[] c = { new Point3d(), new Point3d(), new Point3d(), new Point3d() };
        Vector3f normal = new Vector3f();
        int[][] steps = { {0, 0}, {1, 0}, {1, 1}, {0, 1} };
        int v = 0;

        for(int q = 0; q < quads; q++)
        {
            for(int k = 0; k < 4; k++)
                geo.getCoordinate(q*4 + k, c[k]);
            geo.getNormal(q*4, normal);

            for(int i = 0; i < s; i++)
                for(int j = 0; j < s; j++)
                    for(int k = 0; k < 4; k++)
                    {
                        // bilinear between the corners, u from c0 to c1 and w from c0 to c3
                        double u = (double)(i + steps[k][0])/s, w = (double)(j + steps[k][1])/s;
                        Point3d p = new Point3d();
                        p.scaleAdd((1 - u)*(1 - w), c[0], p);
                        p.scaleAdd(u*(1 - w), c[1], p);
                        p.scaleAdd(u*w, c[2], p);
                        p.scaleAdd((1 - u)*w, c[3], p);
                        result.setCoordinate(v, p);
                        result.setNormal(v++, normal);
                    }
        }
        return result;
    }
}
