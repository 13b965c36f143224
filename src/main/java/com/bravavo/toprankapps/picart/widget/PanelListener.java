/*
 * Callbacks StickersView fires when a touch on an item focuses it, and when a touch lands on empty
 * space.
 */
package com.bravavo.toprankapps.picart.widget;

public interface PanelListener {
	void onSelect();
	void onDeselect();
}
