/*
 * Opens the font panel only when an editable sticker is selected; otherwise a toast asks the user
 * to select one first. FontCount is logged in both cases, so it also counts refused taps.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.Toast;

import com.toprankapps.picartandroid.R;

class EditFontListener implements View.OnClickListener {
    final EditActivity activity;

    EditFontListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.hasSelectedEditableSticker()) {
            this.activity.panelContainer.removeAllViews();
            this.activity.showFontOptions();
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.toast_select_first), Toast.LENGTH_SHORT).show();
        }

        this.activity.getAnalytics().logEvent("FontCount");
    }
}
