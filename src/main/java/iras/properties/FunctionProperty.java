package iras.properties;

import iras.mathparser.functions.AnalyticFunction;

import java.io.Serializable;

/**
 * A value that may vary with position: an analytic function that starts as the constant.
 */
public class FunctionProperty implements Serializable
{
    private static final long serialVersionUID = 1L;
    private AnalyticFunction function;

    public FunctionProperty(double value)
    {
        function = new AnalyticFunction(Double.toString(value));
    }

    public AnalyticFunction getFunction()
    {
        return function;
    }

    public double getDoubleValue(double x)
    {
        return function.getY(x);
    }

    public double getDoubleValue()
    {
        return getDoubleValue(0.0);
    }

    public void copy(FunctionProperty p)
    {
        function.copy(p.function);
    }
}
