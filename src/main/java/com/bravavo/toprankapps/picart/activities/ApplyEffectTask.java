/*
 * Renders the chosen filter over originalBitmap into currentBitmap off the UI thread, then posts
 * ApplyEffectUiTask to show the outcome. Because the input is always originalBitmap, picking
 * another effect replaces the previous one instead of stacking on it.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.ProgressDialog;

import app.filter.ImageFilter;
import app.filter.PixelImage;

class ApplyEffectTask implements Runnable {
    final EditActivity activity;
    final ImageFilter filter;
    final ProgressDialog progressDialog;

    ApplyEffectTask(EditActivity editActivity, ImageFilter imageFilter, ProgressDialog progressDialog) {
        this.activity = editActivity;
        this.filter = imageFilter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        PixelImage pixelImage = null;
        try {
            pixelImage = new PixelImage(this.activity.originalBitmap);
            // apply may return a different PixelImage, and the variable is reassigned so the catch
            // block recycles whichever image was reached last.
            pixelImage = this.filter.apply(pixelImage);
            pixelImage.process();
            this.activity.currentBitmap = pixelImage.getBitmap();
        } catch (Exception exception) {
            exception.printStackTrace();
            if (pixelImage != null && !pixelImage.bitmap.isRecycled()) {
                pixelImage.bitmap.recycle();
                pixelImage.bitmap = null;
            }
        }

        // The UI task is posted after success and failure alike; after a failure currentBitmap
        // keeps its earlier value.
        this.activity.runOnUiThread(new ApplyEffectUiTask(this));
    }
}
