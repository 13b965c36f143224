/*
 * Lets the user compare before and after by touch: pressing shows the unfiltered sample, and
 * releasing shows the filtered previewBitmap made by FxLoadTask.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.toprankapps.picartandroid.R;

class FxTouchPreviewListener implements View.OnTouchListener {
    final FxShopActivity activity;
    final ImageView imageView;

    FxTouchPreviewListener(FxShopActivity shopActivity, ImageView imageView) {
        this.activity = shopActivity;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes all touches.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.imageView.setImageResource(R.drawable.bg_shop_fx_big_defaultimg);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.activity.previewBitmap != null) {
            this.imageView.setImageBitmap(this.activity.previewBitmap);
        }
        return true;
    }
}
