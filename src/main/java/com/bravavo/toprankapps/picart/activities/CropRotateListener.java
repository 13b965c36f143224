/*
 * Each click asks cropView to rotate the image by 90 degrees and logs a RotateCount analytics
 * event.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class CropRotateListener implements View.OnClickListener {

    final CropActivity activity;

    CropRotateListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cropView.rotateImage(90);
        this.activity.getAnalytics().logEvent("RotateCount");
    }
}
