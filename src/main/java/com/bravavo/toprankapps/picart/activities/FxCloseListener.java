/*
 * Finishes the effect shop screen when its close control is clicked.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class FxCloseListener implements View.OnClickListener {
    final FxShopActivity activity;

    FxCloseListener(FxShopActivity fxShopActivity) {
        this.activity = fxShopActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
