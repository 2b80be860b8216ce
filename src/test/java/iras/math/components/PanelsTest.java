package iras.math.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import iras.events.GenericEvent;
import iras.events.GenericEventListener;
import iras.mathparser.functions.AnalyticFunction;
import iras.mathparser.functions.PointFunction;
import iras.textures.PathTexture;
import iras.textures.SCNoiseTexture;
import iras.textures.Texture;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.vecmath.Point2d;

import org.junit.Test;

public class PanelsTest {
	private static final double[] SEEDS = { 1 };

	@SuppressWarnings("unchecked")
	private static <T> ArrayList<T> find(Container c, Class<T> type) {
		ArrayList<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add((T) child);
			else if (child instanceof Container)
				found.addAll(find((Container) child, type));
		}
		return found;
	}

	private static void enter(JTextField field, String text) {
		field.setText(text);
		// postActionEvent notifies the field's action listeners just as pressing Enter would.
		field.postActionEvent();
	}

	@Test
	public void panelsEditTheirObjects() throws Exception {
		AnalyticFunction f = new AnalyticFunction("a*x");
		f.setVariable("a", 2);
		AnalyticPanel panel = (AnalyticPanel) f.getPanel();
		assertEquals("a*x", find(panel, JTextField.class).get(0).getText());
		enter(find(panel, JTextField.class).get(0), "a*x + b");
		// The unbalanced formula is rejected: both the function and its field keep the previous
		// formula, as the next two asserts check.
		enter(find(panel, JTextField.class).get(0), "a*(");
		assertEquals("a*x + b", f.getFunctionString());
		assertEquals("a*x + b", find(panel, JTextField.class).get(0).getText());
		// Field 2 holds b: with a = 2 and b = 5, f(1) = 2*1 + 5 = 7.
		enter(find(panel, JTextField.class).get(2), "5");
		assertEquals(7, f.getY(1), 0);
		f.setVariable("a", 9);
		// The returned panel is ignored and field 1 of the earlier panel is read, so this expects
		// getPanel to refresh the panel it returned before, showing a = 9.
		f.getPanel();
		assertEquals("9.0", find(panel, JTextField.class).get(1).getText());

		PointFunction p = new PointFunction();
		p.setPoints(new ArrayList<Point2d>(Arrays.asList(new Point2d(0, 0),
				new Point2d(1, 1))));
		JTable table = find(p.getPanel(), JTable.class).get(0);
		assertEquals(1.0, table.getValueAt(1, 1));
		table.setValueAt("10", 1, 1);
		assertEquals(10, p.getY(1), 0);
		// Moving the second point's x to -1 puts it before (0, 0), so the table re-sorts: row 0
		// now holds x = -1, and f(-1) is 10.
		table.setValueAt("-1", 1, 0);
		assertEquals(-1.0, table.getValueAt(0, 0));
		assertEquals(10, p.getY(-1), 0);

		SCNoiseTexture sc = new SCNoiseTexture();
		final int[] count = { 0 };
		sc.addChangedListener(new GenericEventListener() {
			public void eventFired(GenericEvent evt) {
				count[0]++;
			}
		});
		double before = sc.apply(10, 20, 30, SEEDS);
		ArrayList<JTextField> fields = find(sc.getPanel(), JTextField.class);
		assertEquals(9, fields.size());
		enter(fields.get(3), "0.5");
		assertEquals(0.5, sc.getParameters().getXScale(), 0);
		// Halving the x scale moves the point that is sampled, so the value at (10, 20, 30) has to
		// change.
		assertNotEquals(before, sc.apply(10, 20, 30, SEEDS), 1e-9);
		find(sc.getPanel(), JCheckBox.class).get(0).doClick(0);
		assertTrue(sc.getParameters().invert);
		// One Enter plus one check box click give exactly two change events on the texture.
		assertEquals(2, count[0]);

		Texture path = new PathTexture();
		before = path.apply(10, 20, 30, SEEDS);
		fields = find(path.getPanel(), JTextField.class);
		assertEquals("60.0", fields.get(0).getText());
		enter(fields.get(0), "30");
		assertNotEquals(before, path.apply(10, 20, 30, SEEDS), 1e-9);
		// Field 6 is the bias, after the six property fields; a bias of 1 lifts every value to 1.
		enter(fields.get(6), "1");
		assertEquals(1, path.apply(10, 20, 30, SEEDS), 0);
	}
}
