/*
 * Builds a two-column form of labels and fields for a path texture: six fields show the formula
 * strings of its function properties and a seventh shows the bias. Enter in one field writes back
 * only that field's value and then calls update on the parameters. Any exception raised while
 * writing is shown through the error handler rather than thrown.
 */
package iras.textures.components.panels;

import iras.error.ErrorHandler;
import iras.properties.FunctionProperty;
import iras.textures.PathTexture;
import iras.textures.parameters.PathTextureParameters;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edits a path texture: a formula for each of its properties, and its bias. Enter in a field sets
 * it.
 */
public class PathTexturePanel extends JPanel implements ActionListener
{
    private static final long serialVersionUID = 1L;
    private static final String[] NAMES = { "R scale", "Z scale", "R offset", "Z offset",
        "Frequency", "Exponent" };
    private PathTextureParameters param;
    /**
     * These are the property objects the parameters return, so setting a formula on one changes
     * the texture itself; the order must match NAMES, because fields and properties are paired by
     * index.
     */
    private FunctionProperty[] properties;
    private JTextField[] fields = new JTextField[NAMES.length];
    private JTextField bias = new JTextField();

    public PathTexturePanel(PathTexture texture)
    {
        super(new GridLayout(0, 2));
        param = texture.getParameters();
        properties = new FunctionProperty[] { param.getrScaleProperty(), param.getzScaleProperty(),
            param.getrOffsetProperty(), param.getzOffsetProperty(), param.getFrequencyProperty(),
            param.getExponentProperty() };
        for(int i = 0; i < fields.length; i++)
        {
            fields[i] = new JTextField(properties[i].getFunction().getFunctionString());
            fields[i].addActionListener(this);
            add(new JLabel(NAMES[i]));
            add(fields[i]);
        }
        bias.setText(Double.toString(param.getBias()));
        bias.addActionListener(this);
        add(new JLabel("Bias"));
        add(bias);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            // Only the field that fired is applied; text typed into other fields without pressing
            // Enter stays in the field and is not written.
            if(e.getSource() == bias)
                param.setBias(Double.parseDouble(bias.getText()));
            for(int i = 0; i < fields.length; i++)
                if(e.getSource() == fields[i])
                    properties[i].getFunction().setFunctionString(fields[i].getText());
            // If parsing the bias or setting a formula throws, this call is skipped and the
            // parameters keep their earlier values.
            param.update();
        }
        catch(Exception ex)
        {
            ErrorHandler.display(ex);
        }
    }
}
