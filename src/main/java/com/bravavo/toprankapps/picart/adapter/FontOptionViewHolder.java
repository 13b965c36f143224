/*
 * Holds an item_fonts row's badge, preview and cover views for reuse.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;

class FontOptionViewHolder {
	ImageView preNew;
	ImageView image;
	ImageButton cover;
}
