/*
 * Returns to the toolbar and puts frameBitmap, the last kept frame result, back into frameView, so
 * a preview that was not kept stops showing. previewBitmap itself is left as is.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Cancels the frame preview by showing frameBitmap again.
 */
class EditRestoreImageListener implements View.OnClickListener {
    final EditActivity activity;

    EditRestoreImageListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelContainer.removeAllViews();
        this.activity.showToolbarMenu();
        this.activity.frameView.setImageBitmap(this.activity.frameBitmap);
    }
}
