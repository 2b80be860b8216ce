/*
 * Abstract mouse-driven tool holding a display name, a cursor and a selection flag; subclasses
 * supply their own settings panel through createPanel, and callers notify registered listeners of
 * changes through fireChangedEvent.
 */
package iras.tools;

import iras.events.ToolChangedEvent;
import iras.events.ToolChangedListener;
import iras.mouse.Mouse;

import java.awt.Cursor;

import javax.swing.JPanel;

/**
 * Abstrakte Basisklasse für Werkzeuge, die jeweils ihr eigenes Panel erzeugen.
 */
public abstract class Tool extends Mouse {

	private static final long serialVersionUID = 1L;

	private String name = "Tool";

	private transient ToolChangedEvent changedEvent = new ToolChangedEvent();

	private Cursor cursor = new Cursor(Cursor.CROSSHAIR_CURSOR);

	/**
	 * Transient, so a deserialized tool starts unselected.
	 */
	private transient boolean selected = false;

	// Helper

	@Override
	protected Object readResolve() {
		super.readResolve();
		// Transient fields come back null after deserialization and field initializers do not run,
		// so the event is rebuilt here; listeners added before serialization are not restored.
		this.changedEvent = new ToolChangedEvent();
		return this;
	}

	// Methods

	public void addChangedListener(ToolChangedListener l) {
		this.changedEvent.addEventListener(l);
	}

	public void removeChangedListener(ToolChangedListener l) {
		this.changedEvent.removeEventListener(l);
	}

	public void fireChangedEvent() {
		// Passes this tool as the event source.
		this.changedEvent.fireEvent(this);
	}

	protected void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public void setCursor(Cursor cursor) {
		this.cursor = cursor;
	}

	@Override
	public Cursor getCursor() {
		return this.cursor;
	}

	public abstract JPanel createPanel();

	public void selected(boolean value) {
		this.selected = value;
	}

	public boolean isSelected() {
		return this.selected;
	}
	
}
