package com.bravavo.toprankapps.picart.activities;

import android.view.View;

/**
 * Removes the first panel child and slides the panel forward.
 */
class RemoveFirstViewForwardListener implements View.OnClickListener {
    final EditActivity activity;

    RemoveFirstViewForwardListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onClick(View v) {
            // Throws if the panel container has no children.
            activity.panelContainer.removeViewAt(0);
            activity.showStickerList(true);
        }
    }
