/*
 * Swing form that edits an AnalyticFunction, with a formula field and one labelled field per
 * variable in two grid columns. Enter in any field sets the formula or that variable, calls
 * update() on the function, shows any exception through ErrorHandler, and then rebuilds the form.
 */
package iras.math.components;

import iras.error.ErrorHandler;
import iras.mathparser.Variable;
import iras.mathparser.functions.AnalyticFunction;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits an analytic function: its formula and a field per parameter, each
 * set by Enter.
 */
public class AnalyticPanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;

	private AnalyticFunction function;
	private JTextField formula = new JTextField();

	public AnalyticPanel(AnalyticFunction function) {
		super(new GridLayout(0, 2));
		this.function = function;
		// The listener is added only once, because updatePanel re-adds this same field object,
		// while the variable fields are created anew on each rebuild.
		formula.addActionListener(this);
		updatePanel();
	}

	/**
	 * Shows the function's current formula and parameters.
	 */
	public void updatePanel() {
		removeAll();
		add(new JLabel("f(x) ="));
		formula.setText(function.getFunctionString());
		add(formula);
		ArrayList<Variable> variables = function.getVariables();
		for (int i = 0; i < variables.size(); i++) {
			Variable v = variables.get(i);
			JTextField field = new JTextField(Double.toString(v.getValue()));
			// The field's name holds the variable name, which actionPerformed reads back to find
			// the variable to set.
			field.setName(v.getName());
			field.addActionListener(this);
			add(new JLabel(v.getName()));
			add(field);
		}
		revalidate();
		repaint();
	}

	public void actionPerformed(ActionEvent e) {
		try {
			if (e.getSource() == formula) {
				function.setFunctionString(formula.getText());
			} else {
				JTextField field = (JTextField) e.getSource();
				function.setVariable(field.getName(),
						Double.parseDouble(field.getText()));
			}
			function.update();
		} catch (Exception ex) {
			ErrorHandler.display(ex);
		}
		// The form is rebuilt even after an error, so the fields again show what the function
		// holds instead of rejected text.
		updatePanel();
	}
}
