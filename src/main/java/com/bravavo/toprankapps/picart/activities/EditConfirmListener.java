/*
 * Commits text style edits: the backup fields hold the choices made in the panel, such as the
 * shadow flag set by ShadowToggleListener, and are copied into the live values.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class EditConfirmListener implements View.OnClickListener {
    final EditActivity activity;

    EditConfirmListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.textColor = this.activity.textColorBackup;
        this.activity.alignment = this.activity.alignmentBackup;
        this.activity.shadowEnabled = this.activity.shadowBackup;
        this.activity.opacity = this.activity.opacityBackup;
        this.activity.panelContainer.removeAllViews();
        this.activity.showTextOptions();
        // The redraw runs after the copies so the selected text uses the new values.
        this.activity.renderSelectedText();
        this.activity.seekBar.setVisibility(View.GONE);
    }
}
