/*
 * Leaves the frame list for the frame style list, clearing the panel first so that only one list
 * is shown.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class FrameListBackListener implements View.OnClickListener {
    final EditActivity activity;

    FrameListBackListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelContainer.removeAllViews();
        this.activity.showBackgroundList();
    }
}
