package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Removes all stickers, then updates the delete control, then returns to the toolbar.
 */
class EditFilterResetListener implements View.OnClickListener {
    final EditActivity activity;

    EditFilterResetListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelContainer.removeAllViews();
        this.activity.stickersView.clearStickers();
        this.activity.hideDeleteIfNoSelection();
        this.activity.showToolbarMenu();
    }
}
