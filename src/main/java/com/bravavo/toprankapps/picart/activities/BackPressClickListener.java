/*
 * Back action for the edit screen: when the activity reports unsaved changes it opens the exit
 * dialog, otherwise it finishes the activity straight away.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final EditActivity activity;

    BackPressClickListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onClick(View v) {
            if (activity.hasChanges) {
                activity.showExitDialog();
            } else {
                activity.finish();
            }
        }
    }
