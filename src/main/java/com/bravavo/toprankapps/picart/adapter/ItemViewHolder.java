package com.bravavo.toprankapps.picart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder for shop grid items, caching child views so findViewById runs once per row view.
 */
class ItemViewHolder {
    ImageView bought;
    View cover;
    RelativeLayout bottom;
    ImageView image;
    TextView title;
    TextView price;

    ItemViewHolder() {
    }
}
