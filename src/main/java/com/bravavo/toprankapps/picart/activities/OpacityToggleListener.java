/*
 * Toggles the opacity seek bar using the clicked view's selected state. When the bar is shown, it
 * starts at the live opacity value, not at opacityBackup.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class OpacityToggleListener implements View.OnClickListener {
    final EditActivity activity;

    OpacityToggleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.isSelected()) {
            view.setSelected(false);
            this.activity.seekBar.setVisibility(View.GONE);
        } else {
            view.setSelected(true);
            this.activity.seekBar.setVisibility(View.VISIBLE);
            this.activity.seekBar.setProgress(this.activity.opacity);
        }
    }
}
