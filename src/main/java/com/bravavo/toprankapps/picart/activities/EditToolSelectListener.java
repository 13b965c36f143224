/*
 * Switches the edit screen's bottom panel between tools by list position: 0 effects, 1 stickers, 2
 * text, 3 frames. Each switch clears the current panel, marks the photo as changed and logs a
 * per-tool analytics event.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.AdapterView;

class EditToolSelectListener implements AdapterView.OnItemClickListener {
    final EditActivity activity;

    EditToolSelectListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps are ignored while the panel container is empty, so a tool opens only while some
        // panel is shown.
        if (this.activity.panelContainer.getChildCount() != 0) {
            this.activity.panelContainer.removeAllViews();
            // hasChanges is set even for a position outside 0 to 3, which only clears the panel.
            this.activity.hasChanges = true;

            if (position == 0) {
                this.activity.showEffectList();
                this.activity.getAnalytics().logEvent("FXCount");
            } else if (position == 1) {
                this.activity.showStickerOptions();
                this.activity.getAnalytics().logEvent("StickerCount");
            } else if (position == 2) {
                this.activity.showTextOptions();
                // With no text stickers yet, opening text starts a new caption right away.
                if (!this.activity.stickersView.hasTextItem()) {
                    this.activity.showStickerEditor(null);
                }
                this.activity.getAnalytics().logEvent("TextCount");
            } else if (position == 3) {
                this.activity.showBackgroundList();
                this.activity.getAnalytics().logEvent("FrameCount");
            }
        }
    }
}
