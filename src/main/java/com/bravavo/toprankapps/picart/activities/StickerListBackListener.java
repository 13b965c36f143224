/*
 * Removes only the panel container's first child, so the sticker list must sit at index 0 for the
 * right view to go before the activity shows the emoji options again.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Replaces the sticker list with the sticker choice again.
 */
class StickerListBackListener implements View.OnClickListener {
    final EditActivity activity;

    StickerListBackListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onClick(View v) {
            activity.panelContainer.removeViewAt(0);
            activity.showEmojiOptions();
        }
    }
