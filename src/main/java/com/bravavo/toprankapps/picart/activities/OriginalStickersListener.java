package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Replaces the sticker choice with the list of original stickers.
 */
class OriginalStickersListener implements View.OnClickListener {
    final EditActivity activity;

    OriginalStickersListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onClick(View v) {
            // Throws if the panel container has no children.
            activity.panelContainer.removeViewAt(0);
            // True picks the original set; EmojiStickersListener passes false.
            activity.showStickerList(true);
        }
    }
