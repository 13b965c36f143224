/*
 * Confirms the text dialog by turning the EditText's drawn look into a sticker image. It hides the
 * cursor before copying the field's drawing cache into a Bitmap and wraps that in a
 * BitmapDrawable. With an existing overlay, the overlay's drawable and text are replaced and the
 * stickers view is told to update it; without one, a new sticker is added with the text and the
 * activity may show its delete tip. The dialog is dismissed either way.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;

import com.bravavo.toprankapps.picart.widget.EditableOverlay;

class SaveTextClickListener implements View.OnClickListener {
    final EditActivity activity;
    final EditText editText;
    final EditableOverlay overlayView;
    final Dialog dialog;

    SaveTextClickListener(EditActivity editActivity, EditText editText, EditableOverlay overlayView, Dialog dialog) {
        this.activity = editActivity;
        this.editText = editText;
        this.overlayView = overlayView;
        this.dialog = dialog;
    }

        @Override
        public void onClick(final View v) {
            final String text = editText.getText().toString();
            editText.setCursorVisible(false);
            // Requires the field's drawing cache to be available; if getDrawingCache returns null,
            // createBitmap throws.
            Bitmap bitmap = Bitmap.createBitmap(editText.getDrawingCache());
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), bitmap);
            if (overlayView != null) {
                overlayView.setDrawable(drawable);
                overlayView.setText(text);
                activity.stickersView.updateSticker(activity, overlayView);
            } else {
                activity.stickersView.addSticker(activity, drawable, text);
                activity.showDeleteTipOnce();
            }
            dialog.dismiss();
        }
    }
