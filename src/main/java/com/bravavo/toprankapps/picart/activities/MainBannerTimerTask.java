/*
 * Runs on the Timer's thread, so each tick hands the banner flip to the UI thread, where views may
 * be changed.
 */
package com.bravavo.toprankapps.picart.activities;

import java.util.TimerTask;

class MainBannerTimerTask extends TimerTask {
    final MainActivity activity;

    MainBannerTimerTask(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        this.activity.runOnUiThread(new MainBannerFlipTask(this));
    }
}
