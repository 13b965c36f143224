/*
 * Holds what is needed to send the user to a store page for an alternative app. init creates the
 * single instance from the configured store tag. showUpgradeDialog fills in the app id, the name
 * and the force flag from JSON and then shows InstallDialog, which reads them back and calls
 * openStore. openStore chooses store-specific intents according to the tag.
 */
package com.bravavo.ilsalib.ilsautils.install;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.bravavo.ilsalib.ilsautils.info.ConfigLoader;

import org.json.JSONObject;

import java.util.List;

public class StoreLauncher {

	private Context context;
	private int storeTag;

	private String alternativeAppId;
	private String alternativeAppName;
	private boolean forceUpgrade;
	private static StoreLauncher instance;

	private StoreLauncher(Context context, int storeTag) {
		this.context = context;
		this.storeTag = storeTag;
	}
	
	/**
	 * Returns null until init has run.
	 */
	public static StoreLauncher getInstance() {
		return instance;
	}
	
	public static void init(Context context) {
		String storeTag = ConfigLoader.getInstance().getAppInfo().getStoreTag();
		// The store tag must be an integer string, or parseInt throws.
		instance = new StoreLauncher(context, Integer.parseInt(storeTag));
	}

	/**
	 * Matches when any installed package name contains packageName as a substring.
	 */
	private boolean isAppInstalled(Context context, String packageName) {
		List<PackageInfo> packageInfoList = context.getPackageManager()
				.getInstalledPackages(0);
		for (PackageInfo packageInfo : packageInfoList) {
			String packname = packageInfo.applicationInfo.packageName;
			if (packname.contains(packageName)) {
				return true;
			}
		}
		return false;
	}

	public void showUpgradeDialog(String data) {
		if (TextUtils.isEmpty(data)) {
			return;
		}
		// A missing field or a non-integer forceUpgrade throws JSONException, which is caught, so
		// no dialog appears. Fields read before the failure keep their new values.
		try {
			JSONObject json = new JSONObject(data);
			alternativeAppId = json.getString("alternativeAppID");
			alternativeAppName = json.getString("alternativeAppName");
			// required field, the value itself is not used
			json.getString("alternativeLink");
			int mustUpgrade = json.getInt("forceUpgrade");
			// Only the value 1 turns force upgrade on.
			forceUpgrade = mustUpgrade == 1;
			InstallDialog dialog = new InstallDialog();
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void openStore() {
		// For tag 1, the store app's activity is opened directly when that app is launchable.
		// Otherwise the market scheme is tried, falling back to the web page if no activity
		// handles it.
		if (storeTag == 1) {
			Uri uri = Uri.parse("http://play.google.com/store/apps/details?id="
					+ alternativeAppId);
			PackageManager pm = context.getPackageManager();
			if (pm.getLaunchIntentForPackage("com.android.vending") != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setClassName("com.android.vending",
						"com.android.vending.AssetBrowserActivity");
				// NEW_TASK is needed because the stored context may be an application context
				// rather than an Activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + alternativeAppId));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					context.startActivity(new Intent(Intent.ACTION_VIEW, uri)
							.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}
		} else if (storeTag == 2) {
			// For tag 2, the store's app scheme is used when its package is installed; otherwise a
			// web link is opened.
			boolean isexsit = isAppInstalled(context, "com.amazon.venezia");

			Intent intent = null;
			if (isexsit) {
				String uriURL = "amzn://apps/android?p=" + alternativeAppId;
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriURL));
			} else {
				String uriURL = "http://www.amazon.com/gp/mas/dl/android?p="
						+ alternativeAppId;
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriURL));
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			// Any other tag uses the market scheme with no fallback.
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + alternativeAppId));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	protected Context getContext() {
		return context;
	}

	protected String getAlternativeAppName() {
		return alternativeAppName;
	}
	
	protected boolean isForceUpgrade() {
		return forceUpgrade;
	}
}
