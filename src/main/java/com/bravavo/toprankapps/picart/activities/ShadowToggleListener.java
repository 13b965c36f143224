/*
 * Flips the pending shadow choice in shadowBackup and mirrors it in the view's selected state;
 * EditConfirmListener later copies it into shadowEnabled.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class ShadowToggleListener implements View.OnClickListener {
    final  EditActivity activity;

    ShadowToggleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.shadowBackup) {
            view.setSelected(false);
            this.activity.shadowBackup = false;
        } else {
            view.setSelected(true);
            this.activity.shadowBackup = true;
        }
    }
}
