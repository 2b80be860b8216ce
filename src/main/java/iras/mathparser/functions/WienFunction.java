package iras.mathparser.functions;

/**
 * Wien's approximation of Planck's law, close to it at short wavelengths: spectral radiance in
 * W/(sr m^3) over the wavelength x in nanometres, at the temperature T in kelvin.
 */
public class WienFunction extends AnalyticFunction {
	private static final long serialVersionUID = 1L;

	public WienFunction() {
		super("2*h*c^2/(x*1E-9)^5*exp(-h*c/(x*1E-9*k*T))");
		setVariable("h", 6.62607015E-34);
		setVariable("c", 299792458);
		setVariable("k", 1.380649E-23);
		setVariable("T", 5778);
	}
}
