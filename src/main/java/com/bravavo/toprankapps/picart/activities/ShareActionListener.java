/*
 * Forwards the click to the share screen's shareImage method; the listener itself holds no state.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class ShareActionListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareActionListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.shareImage();
    }
}
