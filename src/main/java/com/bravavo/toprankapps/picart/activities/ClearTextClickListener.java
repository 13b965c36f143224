/*
 * Click handler that clears the text of the EditText it was built with by setting an empty string;
 * the field itself stays in place.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.EditText;

class ClearTextClickListener implements View.OnClickListener {
    final EditActivity activity;
    final EditText editText;

    ClearTextClickListener(EditActivity editActivity, EditText editText) {
        this.activity = editActivity;
        this.editText = editText;
    }

        @Override
        public void onClick(final View v) {
            editText.setText("");
        }
    }
