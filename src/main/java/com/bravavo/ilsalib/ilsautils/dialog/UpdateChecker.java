/*
 * Offers an app update from a JSON payload. checkUpdate parses the latest version and its
 * description. It shows a confirm dialog only when that version is newer than both the installed
 * version and the last dismissed one stored in preferences. Cancelling stores the offered version
 * through UpdateCallback, which reads context and latestVersion back from this object.
 */
package com.bravavo.ilsalib.ilsautils.dialog;

import android.content.Context;

import com.bravavo.ilsalib.ilsautils.StringRes;
import com.bravavo.ilsalib.ilsautils.version.AppVersion;
import com.bravavo.ilsalib.ilsautils.prefs.PrefsStore;
import com.bravavo.ilsalib.ilsautils.log.Logger;

import org.json.JSONObject;

public class UpdateChecker {
	
	Context context;
	String latestVersion;
	
	public UpdateChecker(Context context) {
		this.context = context;
	}
	
	private String getLocalVersion(Context context) {
		return PrefsStore.get(context, "ilsversion", "version", "");
	}
	
	void saveLocalVersion(Context context, String version) {
		PrefsStore.put(context, "ilsversion", "version", version);
	}
	
	/**
	 * Compares dot-separated integers from left to right, and the first differing segment decides.
	 * When the shared prefix is equal, the longer string counts as newer, and an empty oldVersion
	 * always counts as older. For example, 1.2 vs 1.10 is true, 1.2 vs 1.2.1 is true, and 1.2 vs
	 * 1.2 is false.
	 */
	private boolean isNewerVersion(String oldVersion, String newVersion) {
		boolean isNewer = false;
		if (!"".equals(oldVersion)) {
			String[] oldVersions = oldVersion.split("\\."); 
			String[] newVersions = newVersion.split("\\.");
			int len = oldVersions.length > newVersions.length ? newVersions.length : oldVersions.length;
			for (int i = 0; i < len; ++i) {
				if (Integer.parseInt(newVersions[i]) > Integer.parseInt(oldVersions[i])) {
					return true;
				} else if (Integer.parseInt(newVersions[i]) == Integer.parseInt(oldVersions[i])) {
					continue;
				} else {
					return false;
				}
			}
			isNewer = oldVersions.length < newVersions.length;
		} else {
			isNewer = true;
		}
		return isNewer;
	}
	
	public void checkUpdate(String data) {
		String version = String.valueOf(AppVersion.getVersion());
		String localVersion = getLocalVersion(context);
		String content = "";
		try {
			JSONObject json = new JSONObject(data);
			latestVersion = json.getString("latest_version");
			String desc = json.getString("desc");
			// Reads each character of desc as one byte and decodes those bytes as UTF-8.
			content = new String(desc.getBytes("ISO-8859-1"), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		
		Logger.log("ilsversion: " + version + ", " + localVersion + ", " + latestVersion);
		if (isNewerVersion(localVersion, latestVersion) && isNewerVersion(version, latestVersion)) {
			String content_format = String.format(context.getString(StringRes.version_released), latestVersion);
			DialogUtils.showConfirmDialog(context, content_format, content, new UpdateCallback(this));
		}
	}
}
