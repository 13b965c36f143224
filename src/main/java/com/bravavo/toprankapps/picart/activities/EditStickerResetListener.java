package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Resets the stickers and returns to the toolbar.
 */
class EditStickerResetListener implements View.OnClickListener{
    final EditActivity activity;

    EditStickerResetListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelContainer.removeAllViews();
        this.activity.stickersView.resetStickers();
        this.activity.showToolbarMenu();
    }
}
