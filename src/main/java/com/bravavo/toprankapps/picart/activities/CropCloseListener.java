/*
 * Closes the crop screen without saving, so no photo is written and the editor is not opened.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class CropCloseListener implements View.OnClickListener {

    final CropActivity activity;

    CropCloseListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
