/*
 * Decides when the review prompt appears and opens the app store chosen by configuration. init
 * builds the singleton, parsing the store tag from ConfigLoader and creating one RateDialog with
 * the app's icon and label. countOpen is meant to run before showReviewDialog on each start, since
 * the prompt needs a stored open count above 4. openStore sends the user to Google Play, Amazon or
 * a generic market link by tag.
 */
package com.bravavo.ilsalib.ilsautils.review;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.bravavo.ilsalib.ilsautils.log.Logger;
import com.bravavo.ilsalib.ilsautils.info.ConfigLoader;

public class ReviewManager {
	private static ReviewManager instance;
	private Context context;
	private RateDialog rateDialog;
	private int storeTag;
	private String packageName;
	
	ReviewManager(Context context){
		this.context = context;
		this.packageName = this.context.getPackageName();
		// Throws NumberFormatException when the configured tag is not an integer.
		storeTag = Integer.parseInt(ConfigLoader.getInstance().getAppInfo().getStoreTag());
		Logger.log("ilsreview new instance: "+ storeTag);
		rateDialog = new RateDialog(this.context, ReviewPrefs.getAppIcon(this.context), ReviewPrefs.getAppLabel(this.context), 0);
	}
	
	public static ReviewManager getInstance(){
		return instance;
	}
	
	public static ReviewManager init(Context context){
		instance = new ReviewManager(context);
		return instance;
	}
	
	public void showReviewDialog(int coins, ReviewListener listener){
		Logger.log("ilsreview: review store tag dialog: " + storeTag);
		// Coins are updated even when the dialog then stays hidden.
		rateDialog.setCoins(coins);
		if (!ReviewPrefs.shouldShowDialog(context))
			Logger.log("ilsreview: not show review dialog.");
		else{
			Logger.log("ilsreview: show review dialog.");
			// A null listener keeps whatever listener an earlier call set.
			if(listener != null) rateDialog.setListener(listener);
			rateDialog.show();
		}
	}
	
	public void countOpen(){
		// Example: a stored count of 3 on the same day and version becomes 4; on a new day it
		// resets and becomes 1, so the fifth open that day reaches 5, the first count above 4.
		int openTime = ReviewPrefs.getOpenTimes(context);
		// Both checks run, as each has its own effect: the day is stored, and a new version clears
		// the rated mark.
		if (ReviewPrefs.isNewDay(context) | !ReviewPrefs.isSameVersion(context)) {
			Logger.log("ilsreview: isnewday or isnewversion");
			ReviewPrefs.saveVersion(context, ReviewPrefs.getVersionName(context));
			// Clearing never lets a new day or version ask again.
			ReviewPrefs.setNever(context, false);
			ReviewPrefs.setOpenTimes(context, 0);
			openTime = 0;
		}
		ReviewPrefs.setOpenTimes(context, ++openTime);
		Logger.log("ilsreview: opentime:" + openTime);
	}
	
	public void openStore(){
		// A blank package name throws before any intent is built.
		if (TextUtils.isEmpty(packageName.trim()) )
			throw new NullPointerException();
		Logger.log("ilsreview: review store tag : " + storeTag);
		// Tag 1 opens the web details link inside the Play Store app when that app has a launch
		// intent; otherwise it tries the market scheme and falls back to the web link if nothing
		// handles it.
		if (storeTag == 1) {
			Uri marketUri = Uri.parse("http://play.google.com/store/apps/details?id="
					+ packageName);
			PackageManager pm = context.getPackageManager();
			if (pm.getLaunchIntentForPackage("com.android.vending") != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW, marketUri);
				intent.setClassName("com.android.vending",
						"com.android.vending.AssetBrowserActivity");
				// Starting an activity from a non-Activity Context requires a new task.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=" + packageName));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
				} catch (ActivityNotFoundException anfe) {
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							marketUri).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			}
		} else if (storeTag == 2) {
			// Tag 2 uses the Amazon store app's own scheme when a matching package is installed,
			// else the web link.
			String url = "http://www.amazon.com/gp/mas/dl/android?p=";
			if (ReviewPrefs.isAppInstalled(context, "com.amazon.venezia"))
				url = "amzn://apps/android?p=";
			Intent intent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url + packageName));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} else {
			// Any other tag, 0 included, goes straight to the market scheme.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + packageName));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
