/*
 * Finishes the share screen when its close control is clicked.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class ShareCloseListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareCloseListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
