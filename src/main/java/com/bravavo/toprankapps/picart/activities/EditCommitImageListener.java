/*
 * Keeps the frame preview: previewBitmap, set by FrameItemListener, becomes frameBitmap, which
 * EditRestoreImageListener shows again when a later preview is cancelled.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class EditCommitImageListener implements View.OnClickListener {
    final EditActivity activity;

    EditCommitImageListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelContainer.removeAllViews();
        this.activity.showToolbarMenu();
        this.activity.frameBitmap = this.activity.previewBitmap;
    }
}
