/*
 * Builds a box as FreeHEP Trapezoid geometry sized by the width, height and depth in
 * BoxParameters. The segment count then decides whether the trapezoid's own geometry info is
 * returned as is or its triangles go through the inherited subDivide first. getParameters puts
 * default BoxParameters in place whenever the stored parameters are absent or of another type.
 */
package iras.shapes.geometry;

import com.sun.j3d.utils.geometry.GeometryInfo;

import iras.shapes.parameters.BoxParameters;

import javax.media.j3d.Appearance;
import javax.media.j3d.GeometryArray;

import org.freehep.j3d.Trapezoid;

public class IrasBoxGeometry extends IrasGeometry
{
    private static final long serialVersionUID = 1L;

    public IrasBoxGeometry()
    { }

    public IrasBoxGeometry(BoxParameters parameters)
    {
        setParameters(parameters);
    }
    
    @Override
    public BoxParameters getParameters()
    {
        // A null or non-box parameters object is replaced through setParameters before the cast
        // below.
        if(parameters == null || !(parameters instanceof BoxParameters))
            setParameters(new BoxParameters());
        
        return (BoxParameters)parameters;
    }
    
    @Override
    public GeometryInfo getGeometryInfo()
    {
        BoxParameters param = getParameters();
       
        Trapezoid trap = new Trapezoid(param.width, param.height, param.depth,
            new Appearance());
        GeometryArray geo = (GeometryArray)trap.getGeometry();
        
        // Counts above 200 skip subdivision; otherwise segments − 1 is passed to subDivide, so 1
        // segment passes 0.
        if(param.segments > 200)
            return trap.getGeometryInfo();
        else
            geo = subDivide(param.segments - 1, geo);
        
        return new GeometryInfo(geo);
    }
}
