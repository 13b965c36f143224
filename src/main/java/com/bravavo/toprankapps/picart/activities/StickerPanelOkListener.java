package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Sticker panel OK: closes the panels, keeps the stickers added in it and brings the toolbar menu
 * back.
 */
class StickerPanelOkListener implements View.OnClickListener {
    final EditActivity activity;

    StickerPanelOkListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onClick(View v) {
            activity.panelContainer.removeAllViews();
            // Deselecting rather than removing is what keeps the new stickers. The cancel path
            // calls removeSelected here instead.
            activity.stickersView.deselectAll();
            activity.showToolbarMenu();
        }
    }
