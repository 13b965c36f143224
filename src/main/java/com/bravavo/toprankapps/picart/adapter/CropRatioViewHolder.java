/*
 * Caches a crop-ratio row's icon, label and container views for reuse.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CropRatioViewHolder {
	ImageView image;
	TextView name;
	LinearLayout container;
}
