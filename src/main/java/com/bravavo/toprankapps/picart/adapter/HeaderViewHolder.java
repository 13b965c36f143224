/*
 * Caches a thumbnail row's single image view for reuse.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageView;

class HeaderViewHolder {
	ImageView image;
}
