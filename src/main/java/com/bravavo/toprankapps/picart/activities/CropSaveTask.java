/*
 * Writes the cropped bitmap to the app-private file editingPhoto in the background, then posts
 * CropSaveUiTask, which opens the editor with that file name. The name used here must match the
 * photo extra set in CropSaveUiTask.
 */
package com.bravavo.toprankapps.picart.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.FileOutputStream;

class CropSaveTask implements Runnable {

    final CropActivity activity;
    final ProgressDialog progressDialog;

    CropSaveTask(CropActivity cropActivity, ProgressDialog progressDialog) {
        this.activity = cropActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // MODE_PRIVATE overwrites any earlier editingPhoto, so each saved crop replaces the
            // previous one.
            final FileOutputStream fileOutputStream = this.activity.openFileOutput("editingPhoto", Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value 100 does not change the output.
            this.activity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            // EditActivity opens only after a successful write. On failure the dialog closes and
            // the crop screen stays.
            this.activity.runOnUiThread(new CropSaveUiTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            this.progressDialog.dismiss();
        }
    }
}
