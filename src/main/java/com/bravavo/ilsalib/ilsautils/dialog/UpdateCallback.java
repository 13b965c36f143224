/*
 * Handles the answer to the update prompt. Confirming opens the store through ReviewManager.
 * Cancelling saves the offered version, so the same version compares as not newer and isn't
 * offered again.
 */
package com.bravavo.ilsalib.ilsautils.dialog;

import com.bravavo.ilsalib.ilsautils.review.ReviewManager;

class UpdateCallback implements DialogCallback {
	
	final UpdateChecker checker;
	
	UpdateCallback(UpdateChecker checker) {
		this.checker = checker;
	}

	@Override
	public void onConfirm() {
		ReviewManager.getInstance().openStore();
	}

	@Override
	public void onCancel() {
		checker.saveLocalVersion(checker.context, checker.latestVersion);
	}
}
