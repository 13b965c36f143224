/*
 * Caches a row's TextView in the view's tag for FontAdapter.
 */
package com.bravavo.toprankapps.picart.adapter;

import android.widget.TextView;

class FontViewHolder {
    TextView textView;
}
