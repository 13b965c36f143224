package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Discards the unconfirmed effect preview by showing baseBitmap again, then returns to the
 * toolbar.
 */
class ResetImageClickListener implements View.OnClickListener {
    final EditActivity activity;

    ResetImageClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public void onClick(View view) {
        // If baseBitmap is null, the view keeps whatever it currently shows.
        if (this.activity.baseBitmap != null) {
            this.activity.photoView.setImageBitmap(this.activity.baseBitmap);
        }
        // The cancelled preview is dropped, so a later OK without a new choice keeps the base.
        this.activity.currentBitmap = this.activity.baseBitmap;
        this.activity.pendingEffectIndex = this.activity.selectedEffectIndex;

        this.activity.panelContainer.removeAllViews();
        this.activity.showToolbarMenu();
    }
}
