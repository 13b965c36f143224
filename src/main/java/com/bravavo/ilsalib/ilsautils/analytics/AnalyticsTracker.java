/*
 * Ties Flurry and LAS analytics plus HockeyApp crash reporting to one Activity. startSession opens
 * the Flurry session once, guarded by started, and registers crash reporting on every call;
 * logEvent goes to both analytics services; endSession closes Flurry only when open.
 */
package com.bravavo.ilsalib.ilsautils.analytics;

import android.app.Activity;
import android.text.TextUtils;

import net.hockeyapp.android.CrashManager;

import com.flurry.android.FlurryAgent;
import com.las.LASAnalytics;

public class AnalyticsTracker {
    private Activity activity;
    private String apiKey;
    private String tag;
    private boolean started;

    public AnalyticsTracker(Activity activity, String apiKey, String tag){
        this.activity = activity;
        this.apiKey = apiKey;
        this.tag = tag;
        if(!LASAnalytics.isEnable())
            LASAnalytics.setAnalyticsEnabled(true);
    }

    public void startSession(){
        // A blank key or tag fails here; a null one throws from trim.
        if (TextUtils.isEmpty(apiKey.trim()) || TextUtils.isEmpty(tag.trim()))
            throw new NullPointerException();
        if(!started){
            FlurryAgent.onStartSession(activity, apiKey);
            started = true;
        }
        CrashManager.register(activity, tag);
    }

    public void logEvent(String name){
        FlurryAgent.logEvent(name);
        LASAnalytics.logEvent(name);
    }

    public void endSession(){
        if (started){
            FlurryAgent.onEndSession(activity);
            started = false;
        }

    }
}
