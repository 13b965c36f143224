/*
 * Static helpers holding the review prompt's state in two stores. PrefsStore group "ilsreview"
 * keeps the open count, saved version, last date and the never and later flags. RatingStore group
 * "Review" keeps a rated mark keyed by "rv_" plus the app label. Some checks write while reading:
 * isNewDay clears later and stamps the date, and isSameVersion drops the rated mark, so call order
 * changes later answers. shouldShowDialog combines them and resets the open count whenever it
 * answers yes.
 */
package com.bravavo.ilsalib.ilsautils.review;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.bravavo.ilsalib.ilsautils.prefs.PrefsStore;
import com.bravavo.ilsalib.ilsautils.log.Logger;

public class ReviewPrefs {
	/**
	 * Produces text in the same pattern isNewDay parses, so the two patterns must stay identical.
	 */
	protected static String now(){
		SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd hh:mm:ss", Locale.getDefault());
		return dateFormat.format(new Date());
	}
	
	protected static void markRated(Context context){
		RatingStore.put(context, "Review", "rv_" + getAppLabel(context), "rated");
	}
	
	protected static void setOpenTimes(Context context, int times){
		PrefsStore.put(context, "ilsreview", "opentimes", times);
	}
	
	protected static void saveVersion(Context context, String version){
		PrefsStore.put(context, "ilsreview", "version", getVersionName(context));
	}
	
	protected static void setNever(Context context, boolean value){
		PrefsStore.put(context, "ilsreview", "never", value);
	}
	
	protected static void setLater(Context context, boolean value){
		PrefsStore.put(context, "ilsreview", "later", value);
	}
	
	protected static boolean isRated(Context context){
        String val = RatingStore.get(context, "Review", "rv_" + getAppLabel(context));
		// Empty or null counts as not rated.
		return TextUtils.isEmpty(val)? false: val.equals("rated");
	}
	
	/**
	 * Matches by substring over every installed package, so "com.a" would also match "com.ab".
	 */
	public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        for (PackageInfo packageInfo : pm.getInstalledPackages(0)) {
            if (packageInfo.applicationInfo.packageName.contains(uri)) {
                installed = true;
                break;
            }
        }
        return installed;
    }
	
	/**
	 * Null when the lookup fails; the stack trace is only printed.
	 */
	protected static String getVersionName(Context context){
		String versionName = null;
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	protected static String getAppLabel(Context context){
		String label = null;
		try {
			label = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo
					.loadLabel(context.getPackageManager()).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return label;
	}
	
	protected static Drawable getAppIcon(Context context){
		Drawable icon = null;
		try {
			icon = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo
					.loadIcon(context.getPackageManager());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return icon;
	}
	
	/**
	 * Compares calendar fields of the stored time and now: a later year, a later month in the same
	 * year, or a later day of month in the same month counts as new.
	 */
	protected static boolean isNewDay(Context context) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss",
				Locale.getDefault());
		try {
			// With nothing stored, parsing the empty default throws ParseException, so the first
			// call only records the current time and returns false.
			Date date = (Date) dateFormat.parseObject(PrefsStore.get(context, "ilsreview", "date", ""));
			Date now = (Date) dateFormat.parseObject(now());
			Logger.log("ilsreview: " + date.toString());
			Logger.log("ilsreview: " + now.toString());
			if (now.getYear() > date.getYear() || (now.getYear() == date.getYear()
					&& (now.getMonth() > date.getMonth() || (now.getMonth() == date.getMonth() && now.getDate() > date.getDate())))){
				// A new day lifts a later choice and stamps the time, so a second call on the same
				// day returns false.
				setLater(context, false);
				saveDate(context);
				Logger.log("ilsreview: isnewday");
				return true;
			}
			return false;
		} catch (ParseException e) {
			Logger.log("ilsreview: isnewday exception.");
			saveDate(context);
			return false;
		}
	}
	
	/**
	 * The new version is not stored here (countOpen does that), so until then each call returns
	 * false and removes the rated mark again.
	 */
	protected static boolean isSameVersion(Context context){
		boolean isSameVersion = getVersionName(context).equals(
				PrefsStore.get(context, "ilsreview", "version", ""));
		if (!isSameVersion){
            RatingStore.remove(context, "Review", "rv_" + getAppLabel(context));
		}
		return isSameVersion;
	}
	
	protected static boolean shouldShowDialog(Context context){
		boolean isSameVersion = isSameVersion(context);
		Logger.log("ilsreview: issameversion: " + isSameVersion);
		Logger.log("ilsreview: isnevershpw: " + PrefsStore.get(context, "ilsreview", "never", false));
		// Blocked only when never is set and the version is unchanged.
		if (!(PrefsStore.get(context, "ilsreview", "never", false)&& isSameVersion)) {
			// Otherwise the day must be new or later unset, and then the count must exceed 4 with
			// no rated mark or a changed version. Example: count 5, later false, not rated gives
			// true and resets the count to 0.
			if (isNewDay(context) || !PrefsStore.get(context, "ilsreview", "later", false)) {
				int i = getOpenTimes(context);
				Logger.log("ilsreview: isShowDialog, opentime: " + i);
				if (i > 4 && (!isRated(context) || !isSameVersion)) {
					setOpenTimes(context, 0);
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 0 when nothing has been stored.
	 */
	protected static int getOpenTimes(Context context){
		return PrefsStore.get(context, "ilsreview", "opentimes", 0);
	}
	
	protected static void saveDate(Context context) {
		PrefsStore.put(context, "ilsreview", "date", now());
	}
}
