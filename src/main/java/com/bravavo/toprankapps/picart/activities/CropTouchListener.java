/*
 * Marks the crop as done when a finger lifts while cropping is allowed, and asks the activity to
 * rebuild its options menu so the menu reflects the new state.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.MotionEvent;
import android.view.View;

import com.bravavo.toprankapps.picart.util.AppConfig;

class CropTouchListener implements View.OnTouchListener {

    final CropActivity activity;

    CropTouchListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && !this.activity.cropDisabled) {
            AppConfig.log("onTouch ACTION_UP ");
            this.activity.cropDone = true;
            this.activity.invalidateOptionsMenu();
        }

        // Returning false leaves the event unconsumed, so the touched view still handles the
        // gesture itself.
        return false;
    }
}
