/*
 * Opens the text style panel only when an editable sticker is selected, otherwise shows the
 * select-first toast. StyleCount is logged either way, so the count includes refused taps.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.Toast;

import com.toprankapps.picartandroid.R;

class EditStyleListener implements View.OnClickListener {
    final EditActivity activity;

    EditStyleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.hasSelectedEditableSticker()) {
            this.activity.panelContainer.removeAllViews();
            this.activity.showTextStyleOptions();
        } else {
            Toast.makeText(this.activity, this.activity.getString(R.string.toast_select_first), Toast.LENGTH_SHORT).show();
        }

        this.activity.getAnalytics().logEvent("StyleCount");
    }
}
