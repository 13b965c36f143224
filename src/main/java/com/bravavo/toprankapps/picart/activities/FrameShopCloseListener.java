/*
 * Finishes the frame shop screen when its close control is clicked, with no other state change.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class FrameShopCloseListener implements View.OnClickListener {
    final FrameShopActivity activity;

    FrameShopCloseListener(FrameShopActivity frameShopActivity) {
        this.activity = frameShopActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
