/*
 * Closes the given dialog and then finishes the edit screen; dismissing first keeps the dialog
 * from outliving the activity window it belongs to.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.Dialog;
import android.view.View;

class DismissDialogFinishListener implements View.OnClickListener {
    final EditActivity activity;
    final Dialog dialog;

    DismissDialogFinishListener(EditActivity editActivity, Dialog dialog) {
        this.activity = editActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
