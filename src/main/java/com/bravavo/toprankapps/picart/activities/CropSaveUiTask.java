/*
 * On the UI thread, closes the save dialog, opens EditActivity with the saved file name as its
 * photo extra, and finishes the crop screen so Back does not return to it.
 */
package com.bravavo.toprankapps.picart.activities;

import android.content.Intent;

class CropSaveUiTask implements Runnable {

    final CropSaveTask task;

    CropSaveUiTask(CropSaveTask cropSaveTask) {
        this.task = cropSaveTask;
    }

    @Override
    public void run() {
        this.task.progressDialog.dismiss();
        Intent intent = new Intent(this.task.activity, EditActivity.class);
        intent.putExtra("photo", "editingPhoto");
        this.task.activity.startActivity(intent);
        this.task.activity.finish();
    }
}
