/*
 * Opens the sticker editor with no overlay, which starts a new caption, and logs a CaptionCount
 * analytics event.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class EditCaptionListener implements View.OnClickListener {
    final EditActivity activity;

    EditCaptionListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showStickerEditor(null);
        this.activity.getAnalytics().logEvent("CaptionCount");
    }
}
