/*
 * Caches an album row's cover and name views for reuse.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AlbumViewHolder {
	ImageView image;
	TextView name;
}
