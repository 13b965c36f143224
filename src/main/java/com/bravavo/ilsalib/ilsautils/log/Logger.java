/*
 * Debug messages go out under one tag only while enabled is true.
 */
package com.bravavo.ilsalib.ilsautils.log;

import android.util.Log;

public class Logger {
	private static boolean enabled = false;
	public static void log(String msg){
		if(enabled) Log.d("ILSA_LOGGER", msg);
	}
}
