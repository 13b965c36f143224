/*
 * Finishes the settings screen when clicked; nothing is applied or saved here.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class SettingsCloseListener implements View.OnClickListener {
    final SettingsActivity activity;

    SettingsCloseListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
