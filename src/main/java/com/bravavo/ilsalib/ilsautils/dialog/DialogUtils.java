/*
 * Builds a titled confirm dialog whose OK and Cancel buttons forward to a DialogCallback through
 * the two click listener classes.
 */
package com.bravavo.ilsalib.ilsautils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.bravavo.ilsalib.ilsautils.StringRes;

public class DialogUtils {

	public static void showConfirmDialog(Context context, String title, String message, DialogCallback callback) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton(StringRes.ok, new PositiveClickListener(callback));
        builder.setNegativeButton(StringRes.cancel, new NegativeClickListener(callback));
		// The dialog is shown only for an Activity that isn't finishing; any other context gets no
		// dialog, and the callback is never called.
		if (context instanceof Activity) {
			if (!((Activity) context).isFinishing()) {
				builder.create().show();
			}
		}
	}
}
