/*
 * Closes the font panel by clearing every view from the panel container, shows the text options
 * again, then asks the activity to render the selected text.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class FontDoneListener implements View.OnClickListener {
    final EditActivity activity;

    FontDoneListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

        @Override
        public void onClick(View v) {
            activity.panelContainer.removeAllViews();
            activity.showTextOptions();
            activity.renderSelectedText();
        }
    }
