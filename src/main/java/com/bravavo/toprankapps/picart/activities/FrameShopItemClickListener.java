/*
 * Applies the frame at the tapped list position through the activity's applyFrame, the same call
 * the cyclic switcher uses.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.AdapterView;

class FrameShopItemClickListener implements AdapterView.OnItemClickListener {
    final FrameShopActivity activity;

    FrameShopItemClickListener(FrameShopActivity frameShopActivity) {
        this.activity = frameShopActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.applyFrame(position);
    }
}
