/*
 * Starts a new analytics session on the activity when run, and does nothing else.
 */
package com.bravavo.toprankapps.picart.activities;

class BaseActivityRefreshTask implements Runnable {
    final BaseActivity activity;

    BaseActivityRefreshTask(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        this.activity.analytics.startSession();
    }
}
