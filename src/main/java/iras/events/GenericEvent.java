package iras.events;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Holds its owner's listeners and tells them when fired. Subclasses only change how a listener is
 * called. The list is transient, so a deserialized owner starts with no listeners.
 */
public class GenericEvent implements Serializable
{
    private static final long serialVersionUID = 1L;
    private transient ArrayList<Object> listeners;

    private ArrayList<Object> getListeners()
    {
        if(listeners == null)
            listeners = new ArrayList<Object>();
        return listeners;
    }

    public void addEventListener(Object l)
    {
        if(!getListeners().contains(l))
            getListeners().add(l);
    }

    public void removeEventListener(Object l)
    {
        getListeners().remove(l);
    }

    public void removeAllListeners()
    {
        getListeners().clear();
    }

    /**
     * Listeners are called from a copy of the list, so they may remove themselves.
     */
    public void fireEvent(Object source)
    {
        ArrayList<Object> list = new ArrayList<Object>(getListeners());
        for(int i = 0; i < list.size(); i++)
            notify(list.get(i));
    }

    protected void notify(Object listener)
    {
        ((GenericEventListener)listener).eventFired(this);
    }
}
