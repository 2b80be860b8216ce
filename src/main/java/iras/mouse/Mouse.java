package iras.mouse;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.io.Serializable;

/**
 * Base of the tools that handle the mouse.
 */
public abstract class Mouse extends MouseAdapter implements Serializable {

	private static final long serialVersionUID = 1L;

	protected Object readResolve() {
		return this;
	}

	public Cursor getCursor() {
		return Cursor.getDefaultCursor();
	}
}
