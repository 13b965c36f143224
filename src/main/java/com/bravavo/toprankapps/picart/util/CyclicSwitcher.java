package com.bravavo.toprankapps.picart.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that turns a left swipe into next() and a right swipe into previous(); up and
 * down swipes do nothing.
 */
public abstract class CyclicSwitcher implements View.OnTouchListener {
	private final GestureDetector detector;

	public CyclicSwitcher(Context context) {
		// The detector passes its gestures to a FlingListener built with this switcher.
		detector = new GestureDetector(context, new FlingListener(this));
	}

	public abstract void next();

	public abstract void previous();

	void onSwipeLeft() {
		next();
	}

	void onSwipeRight() {
		previous();
	}

	/**
	 * Vertical swipes do nothing. These hooks are package-private, so only subclasses in this
	 * package can override them.
	 */
	void onSwipeUp() {
	}

	void onSwipeDown() {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// The detector's result is returned, so the touch counts as consumed only when the
		// detector consumes it.
		return detector.onTouchEvent(event);
	}
}
