/*
 * Relays the dialog's negative button to DialogCallback.onCancel and then dismisses the dialog.
 */
package com.bravavo.ilsalib.ilsautils.dialog;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Expects a non-null callback, since onClick calls it without a check.
	 */
	final DialogCallback callback;
	
	NegativeClickListener(DialogCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		callback.onCancel();
		dialog.dismiss();
	}
}
