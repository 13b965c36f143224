package com.bravavo.toprankapps.picart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View holder for effect list rows, caching child views so findViewById runs once per row view.
 */
class ItemViewHolder {
    ImageView badge;
    View overlay;
    RelativeLayout container;
    ImageView thumbnail;
    TextView title;
    TextView subtitle;

    ItemViewHolder() {
    }
}
