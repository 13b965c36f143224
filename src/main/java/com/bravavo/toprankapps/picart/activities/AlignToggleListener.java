/*
 * Advances a three-state code kept on the EditActivity each time the bound view is clicked, and
 * swaps that view's top icon to match. The code lives in the shared activity's alignmentBackup
 * field rather than in the listener, so it outlasts any single click.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.TextView;

import com.toprankapps.picartandroid.R;

// Cycles the text alignment left -> center -> right and updates the button icon.
class AlignToggleListener implements View.OnClickListener {
    final EditActivity activity;

    AlignToggleListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the listener is attached only to a TextView, and the icon goes in the
        // top compound drawable slot.
        TextView textView = (TextView)view;
        // Codes run 0 to 1 to 2 and back to 0. Any other value matches no branch and leaves both
        // the code and the icon unchanged.
        if(this.activity.alignmentBackup == 0) {
            this.activity.alignmentBackup = 1;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_text_style_alignment_ceneter, 0, 0);
        } else if(this.activity.alignmentBackup == 1) {
            this.activity.alignmentBackup = 2;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_text_style_alignment_right, 0, 0);
        } else if(this.activity.alignmentBackup == 2) {
            this.activity.alignmentBackup = 0;
            textView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_text_style_alignment_left, 0, 0);
        }

    }
}
