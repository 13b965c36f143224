/*
 * Gates debug logging behind one shared static flag; while it is true, messages go to Log.d with a
 * fixed prefix, under an empty tag when none is given.
 */
package com.bravavo.toprankapps.picart.util;

import android.util.Log;

public class AppConfig {

    private static boolean enabled = true;

    public static void log(String msg) {
    	log("", msg);
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag, "====== " + msg);
        }
    }

    public static void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }

}
