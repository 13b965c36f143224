package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Closes the panels, removes all stickers and brings the toolbar menu back.
 */
class ClearStickersClickListener implements View.OnClickListener {
    final EditActivity activity;

    ClearStickersClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onClick(View v) {
            // Panels go first so nothing still refers to the cleared stickers.
            activity.panelContainer.removeAllViews();
            activity.stickersView.clearStickers();
            activity.showToolbarMenu();
        }
    }
