/*
 * Deselects every sticker and hides the clicked view itself, so the control disappears along with
 * the selection.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class EditHideOptionsListener implements View.OnClickListener {
    final EditActivity activity;

    EditHideOptionsListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.stickersView.deselectAll();
        view.setVisibility(View.GONE);
    }
}
