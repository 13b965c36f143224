/*
 * Returns from a sub-panel to the text options and hides the seek bar without copying the backup
 * values, unlike EditConfirmListener, so the live text settings stay unchanged.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class EditHideSeekBarListener implements View.OnClickListener{
    final EditActivity activity;

    EditHideSeekBarListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.panelContainer.removeAllViews();
        this.activity.showTextOptions();
        this.activity.seekBar.setVisibility(View.GONE);
    }
}
