package iras.parameters;

import iras.events.ParametersChangedEvent;
import iras.events.ParametersChangedListener;

import java.io.Serializable;

/**
 * Base of parameter sets. Whoever changes a value calls update() to tell the listeners.
 */
public class Parameters implements Serializable
{
    private static final long serialVersionUID = 1L;
    private ParametersChangedEvent changedEvent = new ParametersChangedEvent();

    public void addChangedListener(ParametersChangedListener l)
    {
        changedEvent.addEventListener(l);
    }

    public void removeChangedListener(ParametersChangedListener l)
    {
        changedEvent.removeEventListener(l);
    }

    public void update()
    {
        changedEvent.fireEvent(this);
    }

    /**
     * Copies the values of p; listeners are not copied.
     */
    public void copy(Parameters p)
    {
    }
}
