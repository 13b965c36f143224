/*
 * Layout resource ids; RateDialog sets rate_layout as its content.
 */
package com.bravavo.ilsalib.ilsautils;

public final class LayoutRes {
	public static final int toast_app_msg = 2130903094;
	public static final int install_layout = 2130903079;
	public static final int rate_layout = 2130903092;
}
