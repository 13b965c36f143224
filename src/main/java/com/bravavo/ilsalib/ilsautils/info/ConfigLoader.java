package com.bravavo.ilsalib.ilsautils.info;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads the app's config asset once, in newInstance. A missing file or key fails at once, so the
 * libraries that read it never see a blank value.
 */
public class ConfigLoader {
	public static final String CONFIG_ASSET = "ilsa_config.json";
	private static ConfigLoader instance;
	private APPInfo appInfo;

	private ConfigLoader(APPInfo appInfo) {
		this.appInfo = appInfo;
	}

	public static ConfigLoader newInstance(Context context) {
		try {
			InputStream in = context.getAssets().open(CONFIG_ASSET);
			// The \\A delimiter makes the whole file one token; an empty file throws here and is
			// wrapped below.
			JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
			instance = new ConfigLoader(new APPInfo(json.getString("flurry_key"),
					json.getString("hockeyapp_key"), json.getString("store_tag")));
		} catch (Exception e) {
			throw new IllegalStateException("cannot read " + CONFIG_ASSET, e);
		}
		return instance;
	}

	/**
	 * Null until newInstance has succeeded; every call to newInstance replaces the instance.
	 */
	public static ConfigLoader getInstance() {
		return instance;
	}

	public APPInfo getAppInfo() {
		return appInfo;
	}
}
