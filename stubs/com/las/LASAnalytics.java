// Stand-in for the LAS analytics service: it logs what it is told under the tag "LASAnalytics"
// and uses no network.
package com.las;

import android.app.Activity;
import android.util.Log;

public final class LASAnalytics {
    private static final String TAG = "LASAnalytics";
    private static boolean enabled;

    public static boolean isEnable() {
        return enabled;
    }

    public static void setAnalyticsEnabled(boolean enable) {
        enabled = enable;
    }

    public static void logEvent(String eventId) {
        if (enabled) Log.i(TAG, "event " + eventId);
    }

    public static void onResume(Activity activity) {
        if (enabled) Log.i(TAG, "resume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        if (enabled) Log.i(TAG, "pause " + activity.getLocalClassName());
    }
}
