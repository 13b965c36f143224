/*
 * Forwards the click to the activity's applySettings; the listener itself holds no state.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class SettingsActionListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsActionListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.applySettings();
    }
}
