/*
 * Holds an item_frames row's image view so it is looked up once.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageView;

class FrameViewHolder {
	ImageView image;
}
