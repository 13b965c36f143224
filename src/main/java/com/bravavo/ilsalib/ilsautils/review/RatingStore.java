package com.bravavo.ilsalib.ilsautils.review;

import android.content.Context;

import com.bravavo.ilsalib.ilsautils.prefs.PrefsStore;

/**
 * The rated mark, kept apart from the prompt state. get returns null when nothing is stored.
 */
class RatingStore {

	static void put(Context context, String file, String key, String value) {
		PrefsStore.put(context, file, key, value);
	}

	static String get(Context context, String file, String key) {
		// The cast picks the String overload, so a missing key gives null.
		return PrefsStore.get(context, file, key, (String) null);
	}

	static void remove(Context context, String file, String key) {
		// PrefsStore has no remove, so the preferences file is edited directly here.
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().remove(key).apply();
	}
}
