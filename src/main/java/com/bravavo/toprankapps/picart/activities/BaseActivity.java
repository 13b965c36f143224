/*
 * Base activity that sets up shared lifecycle work for its subclasses. onCreate creates a
 * main-looper Handler and an AnalyticsTracker built from two keys in ConfigLoader's app info.
 * Pause and resume are forwarded to LASAnalytics. Each resume posts a BaseActivityRefreshTask to
 * run 2000 ms later, and onPause clears the handler's queue. onStop ends the tracker session.
 */
package com.bravavo.toprankapps.picart.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.ActionBarActivity;

import com.bravavo.ilsalib.ilsautils.analytics.AnalyticsTracker;
import com.bravavo.ilsalib.ilsautils.info.ConfigLoader;
import com.las.LASAnalytics;

public class BaseActivity extends ActionBarActivity {
    /**
     * Package-private and null until onCreate runs. Other classes can also reach it through
     * getAnalytics.
     */
    AnalyticsTracker analytics;

    private Handler handler;

    public AnalyticsTracker getAnalytics() {
        return analytics;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is bound to the main looper, so the delayed refresh task runs on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
        analytics = new AnalyticsTracker(this, ConfigLoader.getInstance().getAppInfo().getFlurryKey(), ConfigLoader.getInstance().getAppInfo().getHockeyAppKey());
    }

    @Override
    protected void onPause() {
        // A refresh that has not run yet is dropped; onResume posts a new one.
        handler.removeCallbacksAndMessages(null);
        LASAnalytics.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        LASAnalytics.onResume(this);
        super.onResume();
        // This post pairs with removeCallbacksAndMessages in onPause. A refresh is therefore
        // pending only while the activity is resumed.
        handler.postDelayed(new BaseActivityRefreshTask(this), 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        analytics.endSession();
    }
}
