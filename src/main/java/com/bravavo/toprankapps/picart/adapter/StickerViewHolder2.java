package com.bravavo.toprankapps.picart.adapter;

import android.widget.ImageView;

/**
 * View holder for a sticker grid cell, stored in the cell view's tag.
 */
class StickerViewHolder2 {
    ImageView image;

    StickerViewHolder2() {
    }
}
