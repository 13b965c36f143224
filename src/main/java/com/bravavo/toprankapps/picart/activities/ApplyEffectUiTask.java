/*
 * Closes the progress dialog, then shows currentBitmap in photoView, or originalBitmap when there
 * is no filtered bitmap.
 */
package com.bravavo.toprankapps.picart.activities;

/**
 * UI-thread half of ApplyEffectTask: it dismisses the dialog and shows the result.
 */
class ApplyEffectUiTask implements Runnable {
    final ApplyEffectTask task;

    ApplyEffectUiTask(ApplyEffectTask applyEffectTask) {
        this.task = applyEffectTask;
    }

    @Override
    public void run() {
        this.task.progressDialog.dismiss();

        // When currentBitmap is null, for example before any filter run has succeeded, the
        // unfiltered original is shown.
        if (this.task.activity.currentBitmap != null) {
            this.task.activity.photoView.setImageBitmap(this.task.activity.currentBitmap);
        } else {
            this.task.activity.photoView.setImageBitmap(this.task.activity.originalBitmap);
        }
    }
}
