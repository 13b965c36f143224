/*
 * Finishes the text shop screen when its close control is clicked.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class TextShopCloseListener implements View.OnClickListener {
    final TextShopActivity activity;

    TextShopCloseListener(TextShopActivity textShopActivity) {
        this.activity = textShopActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
