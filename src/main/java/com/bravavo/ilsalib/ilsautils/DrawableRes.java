/*
 * Drawable resource ids passed to the platform's resource lookup; RateDialog puts lib_ic_coins on
 * the right of its rate-now button, but only when the reward coins are positive.
 */
package com.bravavo.ilsalib.ilsautils;

public final class DrawableRes {
    public static final int ic_launcher = 2130837968;
    public static final int ils_bg_app_msg = 2130838052;
    public static final int lib_bg_rate_later = 2130838053;
    public static final int lib_bg_rate_later_normal = 2130838054;
    public static final int lib_bg_rate_later_selected = 2130838055;
    public static final int lib_bg_rate_now = 2130838056;
    public static final int lib_bg_rate_now_normal = 2130838057;
    public static final int lib_bg_rate_now_selected = 2130838058;
    public static final int lib_ic_coins = 2130838059;
}
