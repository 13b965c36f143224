/*
 * Relays the dialog's positive button to DialogCallback.onConfirm and then dismisses the dialog.
 */
package com.bravavo.ilsalib.ilsautils.dialog;

import android.content.DialogInterface;

final class PositiveClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Expects a non-null callback, since onClick calls it without a check.
	 */
	final DialogCallback callback;
	
	PositiveClickListener(DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		callback.onConfirm();
		dialog.dismiss();
	}
}
