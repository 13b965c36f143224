/*
 * Static getters and putters over a private SharedPreferences file named on each call, with the
 * file looked up again every time. Each getter returns def when the key is absent. Each put writes
 * one key through apply(), which returns before the value reaches disk.
 */
package com.bravavo.ilsalib.ilsautils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the private SharedPreferences file named by the caller, under the given key.
 */
public class PrefsStore {

	private static SharedPreferences prefs(Context context, String file) {
		return context.getSharedPreferences(file, Context.MODE_PRIVATE);
	}

	/**
	 * A key stored with one type and read with another throws ClassCastException rather than
	 * returning def.
	 */
	public static String get(Context context, String file, String key, String def) {
		return prefs(context, file).getString(key, def);
	}

	public static int get(Context context, String file, String key, int def) {
		return prefs(context, file).getInt(key, def);
	}

	public static boolean get(Context context, String file, String key, boolean def) {
		return prefs(context, file).getBoolean(key, def);
	}

	public static void put(Context context, String file, String key, String value) {
		prefs(context, file).edit().putString(key, value).apply();
	}

	public static void put(Context context, String file, String key, int value) {
		prefs(context, file).edit().putInt(key, value).apply();
	}

	public static void put(Context context, String file, String key, boolean value) {
		prefs(context, file).edit().putBoolean(key, value).apply();
	}
}
