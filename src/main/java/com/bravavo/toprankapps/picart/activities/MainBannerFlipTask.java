/*
 * Advances the main screen's image switcher to the next banner image with the fade animation,
 * reading its resource id from backgrounds at the index nextIndex returns.
 */
package com.bravavo.toprankapps.picart.activities;

import android.view.View;

class MainBannerFlipTask implements Runnable {
    final MainBannerTimerTask task;

    MainBannerFlipTask(MainBannerTimerTask mainBannerTimerTask) {
        this.task = mainBannerTimerTask;
    }

    @Override
    public void run() {
        // The current view is hidden first so that only the incoming image is visible during the
        // fade.
        this.task.activity.imageSwitcher.getCurrentView().setVisibility(View.INVISIBLE);
        this.task.activity.imageSwitcher.setInAnimation(this.task.activity.fadeAnim);
        this.task.activity.imageSwitcher.setImageResource(this.task.activity.backgrounds[this.task.activity.nextIndex(true)]);
    }
}
