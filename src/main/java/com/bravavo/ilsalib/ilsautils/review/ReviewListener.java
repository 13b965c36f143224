package com.bravavo.ilsalib.ilsautils.review;

public interface ReviewListener {
	public abstract void onReviewNow();
	public abstract void onReviewDismissed();
}
