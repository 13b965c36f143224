/*
 * Receives the outcome of a two-button confirm dialog: confirm or cancel.
 */
package com.bravavo.ilsalib.ilsautils.dialog;

public interface DialogCallback {
	
	public void onConfirm();
	
	public void onCancel();
}
