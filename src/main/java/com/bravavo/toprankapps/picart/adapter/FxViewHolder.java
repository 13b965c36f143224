/*
 * Caches an effect row's preview, cover, icon and label views for reuse.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class FxViewHolder {
	ImageView image;
	ImageView cover;
	ImageView icon;
	TextView name;
}
