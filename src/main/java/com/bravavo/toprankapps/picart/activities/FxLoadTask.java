/*
 * Builds the effect shop preview in the background: the shop's default sample image is decoded,
 * the shop item's filter is applied, and the result is stored in previewBitmap before FxLoadUiTask
 * shows it. FxTouchPreviewListener later switches between this result and the unfiltered sample.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.toprankapps.picartandroid.R;

import app.filter.PixelImage;

class FxLoadTask implements Runnable {
    final FxShopActivity activity;
    final ImageView imageView;
    final ProgressDialog progressDialog;

    FxLoadTask(FxShopActivity fxShopActivity, ImageView imageView, ProgressDialog progressDialog) {
        this.activity = fxShopActivity;
        this.imageView = imageView;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        PixelImage pixelImage = null;
        try {
            pixelImage = new PixelImage(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.bg_shop_fx_big_defaultimg));
            // The filter may return a different PixelImage; the variable is reassigned so the
            // catch block recycles the latest one.
            pixelImage = this.activity.fxItem.getImageFilter().apply(pixelImage);
            pixelImage.process();
            this.activity.previewBitmap = pixelImage.getBitmap();
            // The result is posted only on success. On failure the dialog is dismissed here.
            this.imageView.post(new FxLoadUiTask(this));
        } catch (Exception exception) {
            exception.printStackTrace();
            this.progressDialog.dismiss();
            // pixelImage is still null if decoding or the constructor failed, and then there is
            // nothing to recycle.
            if (pixelImage != null && !pixelImage.bitmap.isRecycled()) {
                pixelImage.bitmap.recycle();
                pixelImage.bitmap = null;
            }
        }
    }
}
