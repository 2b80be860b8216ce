/*
 * Swing table of a PointFunction's points, one x/y row each. After a cell edit, tableChanged
 * writes the row into the matching point, re-sorts and updates the function, and refills the table
 * so the rows follow the new order. A bad number is shown through ErrorHandler.
 */
package iras.math.components;

import iras.error.ErrorHandler;
import iras.mathparser.functions.FunctionPoint;
import iras.mathparser.functions.PointFunction;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * Edits the points of a point function in an x/y table, kept sorted by x.
 */
public class PointPanel extends JPanel implements TableModelListener {
	private static final long serialVersionUID = 1L;

	private PointFunction function;
	private DefaultTableModel model = new DefaultTableModel(new Object[] {
			"x", "y" }, 0);
	/**
	 * True while fill() rewrites the model, so tableChanged skips the events that fill itself
	 * raises.
	 */
	private boolean filling = false;

	public PointPanel(PointFunction function) {
		super(new BorderLayout());
		this.function = function;
		add(new JScrollPane(new JTable(model)));
		fill();
		model.addTableModelListener(this);
	}

	private void fill() {
		filling = true;
		model.setRowCount(0);
		ArrayList<FunctionPoint> points = function.getPoints();
		for (int i = 0; i < points.size(); i++)
			model.addRow(new Object[] { points.get(i).x, points.get(i).y });
		filling = false;
	}

	public void tableChanged(TableModelEvent e) {
		if (filling || e.getType() != TableModelEvent.UPDATE)
			return;
		int row = e.getFirstRow();
		FunctionPoint p = function.getPoints().get(row);
		try {
			// x is parsed first, so a bad x leaves the point unchanged, while a bad y keeps only
			// the new x.
			p.x = Double.parseDouble(model.getValueAt(row, 0).toString());
			p.y = Double.parseDouble(model.getValueAt(row, 1).toString());
		} catch (NumberFormatException ex) {
			ErrorHandler.display(ex);
		}
		function.sort();
		function.update();
		fill();
	}
}
