/*
 * View ids for findViewById once a layout is set; RateDialog binds its title, content and three
 * buttons with them and compares click targets against the same ids, spelled as they stand.
 */
package com.bravavo.ilsalib.ilsautils;

public final class IdRes {
	public static final int dialog_review_layout = 2131230846;
    public static final int tv_app_msg = 2131230852;
    public static final int Btn_install_later = 2131230819;
    public static final int Btn_review_later = 2131230850;
    public static final int btn_install_now = 2131230818;
    public static final int btn_review_never = 2131230851;
    public static final int btn_review_now = 2131230849;
    public static final int install_content = 2131230817;
    public static final int install_title = 2131230816;
    public static final int review_content = 2131230848;
    public static final int review_title = 2131230847;
}
