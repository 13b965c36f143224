package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Sticker panel cancel: closes the panels and removes the stickers added in it, then restores the
 * toolbar menu.
 */
class StickerPanelCancelListener implements View.OnClickListener {
    final EditActivity activity;

    StickerPanelCancelListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onClick(View v) {
            activity.panelContainer.removeAllViews();
            // Panels are cleared first. removeSelected then drops the stickers still selected,
            // where the OK path's deselectAll keeps them.
            activity.stickersView.removeSelected();
            // After the reset, the delete button is hidden if no sticker is still selected.
            activity.hideDeleteIfNoSelection();
            activity.showToolbarMenu();
        }
    }
