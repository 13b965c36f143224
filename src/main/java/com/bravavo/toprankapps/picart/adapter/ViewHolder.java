/*
 * Caches a menu row's icon and label views so that recycled rows skip repeated lookups.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
	ImageView icon;
	TextView label;
}
