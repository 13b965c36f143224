/*
 * Commits the effect preview when the user confirms: the filtered bitmap becomes baseBitmap, the
 * panel closes, and the pending effect index becomes the selected one.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class ApplyImageClickListener implements View.OnClickListener {
    final EditActivity activity;

    ApplyImageClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onClick(View view) {
        // With no filtered bitmap, baseBitmap is left as it was.
        if (this.activity.currentBitmap != null) {
            this.activity.baseBitmap = this.activity.currentBitmap;
        }

        this.activity.panelContainer.removeAllViews();
        this.activity.showToolbarMenu();
        this.activity.selectedEffectIndex = this.activity.pendingEffectIndex;
    }
}
