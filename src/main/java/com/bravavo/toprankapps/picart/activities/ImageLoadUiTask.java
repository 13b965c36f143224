package com.bravavo.toprankapps.picart.activities;

/**
 * UI-thread half of ImageLoadTask: it dismisses the dialog and shows the result.
 */
class ImageLoadUiTask implements Runnable {
    final ImageLoadTask task;

    ImageLoadUiTask(ImageLoadTask imageLoadTask) {
        this.task = imageLoadTask;
    }

    @Override
    public void run() {
        this.task.progressDialog.dismiss();

        if (this.task.activity.currentBitmap != null) {
            this.task.activity.photoView.setImageBitmap(this.task.activity.currentBitmap);
        } else {
            this.task.activity.photoView.setImageBitmap(this.task.activity.originalBitmap);
        }
    }
}
