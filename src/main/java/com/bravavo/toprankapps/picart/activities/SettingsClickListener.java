/*
 * Forwards the click to the activity's openSettings; the listener itself holds no state.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.openSettings();
    }
}
