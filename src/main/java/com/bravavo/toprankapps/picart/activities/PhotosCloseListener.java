/*
 * Finishes the photos screen when its close control is clicked, returning to the previous screen.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class PhotosCloseListener implements View.OnClickListener {

    final PhotosActivity activity;

    PhotosCloseListener(PhotosActivity photosActivity) {
        this.activity = photosActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
