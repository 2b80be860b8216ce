/*
 * Shows the nine numeric parameters and two flags of a sparse convolution texture in a two-column
 * form. Enter in any field or a click on either check box writes every value back, not just the
 * one that changed, and then calls update once. A value that cannot be parsed is shown through the
 * error handler.
 */
package iras.textures.components.panels;

import iras.error.ErrorHandler;
import iras.textures.SCNoiseTexture;
import iras.textures.parameters.SCNoiseParameters;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits the parameters of a sparse convolution texture; Enter in a field or a check box sets them
 * all.
 */
public class SCNoisePanel extends JPanel implements ActionListener
{
    private static final long serialVersionUID = 1L;
    /**
     * The order of NAMES sets each value's index in the constructor's values array and in the v
     * array of actionPerformed, so all three must change together.
     */
    private static final String[] NAMES = { "X offset", "Y offset", "Z offset", "X scale",
        "Y scale", "Z scale", "High frequency", "Exponent", "Bias" };
    private SCNoiseParameters param;
    private JTextField[] fields = new JTextField[NAMES.length];
    private JCheckBox invert = new JCheckBox("Invert");
    private JCheckBox seamless = new JCheckBox("Seamless");

    public SCNoisePanel(SCNoiseTexture texture)
    {
        super(new GridLayout(0, 2));
        param = texture.getParameters();
        double[] values = { param.xOffset, param.yOffset, param.zOffset, param.getXScale(),
            param.getYScale(), param.getZScale(), param.highFreq, param.exponent, param.getBias() };
        for(int i = 0; i < fields.length; i++)
        {
            fields[i] = new JTextField(Double.toString(values[i]));
            fields[i].addActionListener(this);
            add(new JLabel(NAMES[i]));
            add(fields[i]);
        }
        invert.setSelected(param.invert);
        seamless.setSelected(param.isSeamless());
        invert.addActionListener(this);
        seamless.addActionListener(this);
        add(invert);
        add(seamless);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // All fields are parsed before any assignment, so one bad number throws before a
            // single parameter is touched; e.g. "abc" in the Bias field leaves the offsets
            // unchanged as well.
            double[] v = new double[fields.length];
            for(int i = 0; i < fields.length; i++)
                v[i] = Double.parseDouble(fields[i].getText());
            param.xOffset = v[0];
            param.yOffset = v[1];
            param.zOffset = v[2];
            param.setXScale(v[3]);
            param.setYScale(v[4]);
            param.setZScale(v[5]);
            param.highFreq = v[6];
            param.exponent = v[7];
            param.setBias(v[8]);
            // The check boxes are read in their current state, so a click on one also writes
            // whatever the text fields hold at that moment.
            param.invert = invert.isSelected();
            param.setSeamless(seamless.isSelected());
            // Called once, after every value is set; in PanelsTest one Enter plus one check box
            // click give two change events on the texture.
            param.update();
        }
        catch(NumberFormatException ex)
        {
            ErrorHandler.display(ex);
        }
    }
}
