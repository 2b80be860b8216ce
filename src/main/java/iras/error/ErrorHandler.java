package iras.error;

import java.awt.GraphicsEnvironment;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;

public class ErrorHandler {

	public static String getStack(Exception e) {
		StringWriter s = new StringWriter();
		e.printStackTrace(new PrintWriter(s));
		return s.toString();
	}

	public static void writeError(Exception e) {
		System.err.println(getStack(e));
	}

	/**
	 * Shows the error in a dialog, or writes it where there is no screen.
	 */
	public static void display(Exception e) {
		if (GraphicsEnvironment.isHeadless())
			writeError(e);
		else
			JOptionPane.showMessageDialog(null, e.getMessage(), "Error",
					JOptionPane.ERROR_MESSAGE);
	}
}
