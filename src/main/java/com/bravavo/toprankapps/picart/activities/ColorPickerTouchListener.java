/*
 * Handles every touch event on the palette image by sampling a pixel from its bitmap and storing
 * it on the activity. It shows that colour in the activity's indicator and in a popup. The popup
 * and its colour view are built on the first touch and then kept on the activity, so later events
 * reuse and move the same window.
 */
package com.bravavo.toprankapps.picart.activities;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bravavo.toprankapps.picart.util.ImageFileUtils;
import com.toprankapps.picartandroid.R;

// Picks the colour under the touch from the palette strip and previews it in a popup above the finger.
class ColorPickerTouchListener implements View.OnTouchListener {
    final EditActivity activity;

    ColorPickerTouchListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Assumes the view is an ImageView holding a BitmapDrawable. Only row 0 of the bitmap is
        // sampled, so any colour change down the strip is ignored.
        Bitmap bitmap = ((BitmapDrawable)((ImageView)view).getDrawable()).getBitmap();
        int x = (int)event.getX();
        // Clamps touches outside the bitmap so getPixel stays in range. For a 300 px wide bitmap,
        // x = 305 becomes 292 and x = -4 becomes 8.
        if(x >= bitmap.getWidth()) {
            x = bitmap.getWidth() - 8;
        } else if(x < 0) {
            x = 8;
        }

        this.activity.textColorBackup = bitmap.getPixel(x, 0);
        this.activity.colorIndicator.setBackgroundColor(this.activity.textColorBackup);
        int size = (int)ImageFileUtils.dpToPx(this.activity.getResources(), 50);
        if(this.activity.popupWindow == null) {
            FrameLayout layout = (FrameLayout) LayoutInflater.from(this.activity).inflate(R.layout.popup_color, null);
            this.activity.colorView = layout.findViewById(R.id.color);
            this.activity.popupWindow = new PopupWindow(layout, size, size, true);
        }

        this.activity.colorView.setBackgroundColor(this.activity.textColorBackup);
        if(this.activity.popupWindow.isShowing()) {
            // Centres the popup on the touch x and lifts it five thirds of its size above the
            // anchor. With size 100 and x 150 the offsets are 100 and -166. Passing -1 for width
            // and height keeps the current size.
            this.activity.popupWindow.update(view, x - size / 2, -size * 5 / 3, -1, -1);
        } else {
            this.activity.popupWindow.showAsDropDown(view, x - size / 2, -size * 5 / 3);
        }

        // Lifting the finger dismisses the preview, but the colour chosen stays in textColorBackup.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            this.activity.popupWindow.dismiss();
        }

        // Returning true consumes the gesture, so move and up events keep arriving here.
        return true;
    }
}
