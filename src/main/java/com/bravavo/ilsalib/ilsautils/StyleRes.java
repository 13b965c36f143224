/*
 * Theme resource ids; RateDialog passes rateDialogTheme to its Dialog constructor.
 */
package com.bravavo.ilsalib.ilsautils;

public final class StyleRes {
    public static final int AppBaseTheme = 2131427328;
    public static final int AppTheme = 2131427329;
    public static final int installDialogTheme = 2131427557;
    public static final int rateDialogTheme = 2131427558;
}
