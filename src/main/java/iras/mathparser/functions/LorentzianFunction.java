package iras.mathparser.functions;

/**
 * Lorentzian peak of amplitude a at the centre b with the half width at half maximum c, all
 * in the units of x and of the result.
 */
public class LorentzianFunction extends AnalyticFunction {
	private static final long serialVersionUID = 1L;

	public LorentzianFunction() {
		super("a*c^2/((x-b)^2+c^2)");
		setVariable("a", 1);
		setVariable("c", 1);
	}
}
