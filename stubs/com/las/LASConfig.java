// Stand-in for the LAS SDK's setup call, which no registry serves: it only logs the app id.
package com.las;

import android.content.Context;
import android.util.Log;

public final class LASConfig {

    public static void initialize(Context context, String appId, String clientKey) {
        Log.i("LASConfig", "initialize " + appId);
    }
}
