/*
 * Click handler that dismisses the dialog it was built with; it can be attached to any view inside
 * that dialog, such as a cancel button.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final EditActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(EditActivity editActivity, Dialog dialog) {
        this.activity = editActivity;
        this.dialog = dialog;
    }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }
