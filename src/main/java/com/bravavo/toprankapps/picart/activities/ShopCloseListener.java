/*
 * Finishes the shop screen when its close control is clicked.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class ShopCloseListener implements View.OnClickListener {
    final ShopActivity activity;

    ShopCloseListener(ShopActivity shopActivity) {
        this.activity = shopActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
