package iras.mathparser.functions;

/**
 * Planck's law: spectral radiance of a black body in W/(sr m^3) over the wavelength x in
 * nanometres, at the temperature T in kelvin (h, c and k are Planck's constant, the speed of
 * light and Boltzmann's constant in SI units).
 */
public class PlanckFunctionWavelength extends AnalyticFunction {
	private static final long serialVersionUID = 1L;

	public PlanckFunctionWavelength() {
		super("2*h*c^2/(x*1E-9)^5/(exp(h*c/(x*1E-9*k*T))-1)");
		setVariable("h", 6.62607015E-34);
		setVariable("c", 299792458);
		setVariable("k", 1.380649E-23);
		setVariable("T", 5778);
	}
}
