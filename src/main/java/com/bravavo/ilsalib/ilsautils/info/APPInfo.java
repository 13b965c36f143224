package com.bravavo.ilsalib.ilsautils.info;

/**
 * The app's own service keys and store tag, read from its config asset by ConfigLoader.
 */
public class APPInfo {
	private String flurryKey;
	private String hockeyAppKey;
	private String storeTag;

	/**
	 * Package-private, so only classes in this package create it; no setter changes the values
	 * afterwards.
	 */
	APPInfo(String flurryKey, String hockeyAppKey, String storeTag) {
		this.flurryKey = flurryKey;
		this.hockeyAppKey = hockeyAppKey;
		this.storeTag = storeTag;
	}

	public String getFlurryKey() {
		return flurryKey;
	}

	public String getHockeyAppKey() {
		return hockeyAppKey;
	}

	/**
	 * A whole number: 1 is Google Play, 2 is Amazon, anything else a plain market link.
	 */
	public String getStoreTag() {
		return storeTag;
	}
}
