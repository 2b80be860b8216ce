package iras.mathparser.functions;

/**
 * Gaussian peak of amplitude a at the centre b with the standard deviation c, all in the
 * units of x and of the result.
 */
public class GaussianFunction extends AnalyticFunction {
	private static final long serialVersionUID = 1L;

	public GaussianFunction() {
		super("a*exp(-(x-b)^2/(2*c^2))");
		setVariable("a", 1);
		setVariable("c", 1);
	}
}
