/*
 * Stores purchase and tip flags in two private SharedPreferences files through one lazily created
 * singleton bound to the application context. Purchases are kept per product id and are only ever
 * set to true here; the tip is a single boolean under a fixed key. Reads return false for anything
 * never written.
 */
package com.bravavo.toprankapps.picart.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PurchaseManager {

	private static final String PREF_BUY = "buy_file";
	private static final String PREF_TIP = "tip_file";
	private static final String PREF_TIP_ITEM = "tip";

	private Context appContext;
	private static PurchaseManager instance;

	private PurchaseManager(Context context) {
		appContext = context.getApplicationContext();
	}

	public synchronized static PurchaseManager getInstance(Context context) {
		if (instance == null) {
			// Only the first call creates the instance and later contexts are ignored; taking the
			// application context keeps the singleton from holding an Activity.
			instance = new PurchaseManager(context.getApplicationContext());
		}
		return instance;
	}

	public void setPurchased(String productId) {
		SharedPreferences sp = appContext.getSharedPreferences(PREF_BUY,
				Context.MODE_PRIVATE);
		// apply writes to disk in the background, but the in-memory value is visible to
		// isPurchased at once.
		sp.edit().putBoolean(productId, true).apply();
	}

	public void setTipped(boolean tip) {
		SharedPreferences sp = appContext.getSharedPreferences(PREF_TIP,
				Context.MODE_PRIVATE);
		sp.edit().putBoolean(PREF_TIP_ITEM, tip).apply();
	}
	
	public boolean isTipped() {
		SharedPreferences sp = appContext.getSharedPreferences(PREF_TIP,
				Context.MODE_PRIVATE);
		return sp.getBoolean(PREF_TIP_ITEM, false);
	}

	/**
	 * Only logs the product id; it marks nothing purchased.
	 */
	public void logEvent(String productId) {
		AppConfig.log("purchase check: " + productId);
	}

	public boolean isPurchased(String productId) {
		SharedPreferences sp = appContext.getSharedPreferences(PREF_BUY,
				Context.MODE_PRIVATE);
		return sp.getBoolean(productId, false);
	}
}
