/*
 * Callback StickersView uses to hand a tapped, already focused text item over for editing.
 */
package com.bravavo.toprankapps.picart.widget;

public interface ItemChangeListener {
	public void onEdit(EditableOverlay item);
}
