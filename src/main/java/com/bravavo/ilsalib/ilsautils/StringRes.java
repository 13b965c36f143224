/*
 * String resource ids read through Context.getString; RateDialog formats review_title and
 * review_content with the app label as the argument, and appends " +" and the coin count to
 * review_now.
 */
package com.bravavo.ilsalib.ilsautils;

public final class StringRes {
	public static final int app_name = 2131361824;
    public static final int cancel = 2131361825;
    public static final int install_content = 2131361841;
    public static final int install_later = 2131361842;
    public static final int install_now = 2131361843;
    public static final int install_thanks = 2131361844;
    public static final int ok = 2131361847;
    public static final int review_content = 2131361852;
    public static final int review_later = 2131361853;
    public static final int review_nerver = 2131361854;
    public static final int review_now = 2131361855;
    public static final int review_thanks = 2131361856;
    public static final int review_title = 2131361857;
    public static final int version_released = 2131361887;
}
