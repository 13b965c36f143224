/*
 * Holds an item_sticker row's image view, which FrameAdapter reuses for its rows.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageView;

class StickerViewHolder {
	ImageView image;
}
