/*
 * Runs through imageView.post on the UI thread, showing previewBitmap and then closing the
 * progress dialog.
 */
package com.bravavo.toprankapps.picart.activities;

class FxLoadUiTask implements Runnable {
    final FxLoadTask task;

    FxLoadUiTask(FxLoadTask fxLoadTask) {
        this.task = fxLoadTask;
    }

    @Override
    public void run() {
        this.task.imageView.setImageBitmap(this.task.activity.previewBitmap);
        this.task.progressDialog.dismiss();
    }
}
