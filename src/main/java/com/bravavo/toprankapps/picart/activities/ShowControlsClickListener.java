/*
 * Makes the image button and the button passed at construction visible on each click; it never
 * hides them, and a click while they are shown changes nothing.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

class ShowControlsClickListener implements View.OnClickListener {
    final EditActivity activity;
    final ImageButton imageButton;
    final Button button;

    ShowControlsClickListener(EditActivity editActivity, ImageButton imageButton, Button button) {
        this.activity = editActivity;
        this.imageButton = imageButton;
        this.button = button;
    }

        @Override
        public void onClick(View v) {
            imageButton.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
        }
    }
