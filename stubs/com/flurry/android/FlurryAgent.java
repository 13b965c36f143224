// Stand-in for the Flurry analytics SDK, which no registry serves: it logs the sessions and events
// it is told about under the tag "FlurryAgent" and sends nothing anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "start session " + apiKey);
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "end session");
    }
}
