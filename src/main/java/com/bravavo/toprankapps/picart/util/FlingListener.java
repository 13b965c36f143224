/*
 * Maps a fling to one of four swipe calls on the owning CyclicSwitcher. The axis with the larger
 * travel wins, and that axis needs more than 100 px of travel and more than 100 px/s of speed, or
 * nothing fires.
 */
package com.bravavo.toprankapps.picart.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class FlingListener extends GestureDetector.SimpleOnGestureListener {
	final CyclicSwitcher owner;

	FlingListener(CyclicSwitcher owner) {
		this.owner = owner;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		try {
			float diffY = e2.getY() - e1.getY();
			float diffX = e2.getX() - e1.getX();
			if (Math.abs(diffX) > Math.abs(diffY)) {
				if (Math.abs(diffX) > 100.0F
						&& Math.abs(velocityX) > 100.0F) {
					if (diffX > 0)
						owner.onSwipeRight();
					else
						owner.onSwipeLeft();
				}
			} else {
				if (Math.abs(diffY) > 100.0F
						&& Math.abs(velocityY) > 100.0F) {
					if (diffY > 0)
						owner.onSwipeDown();
					else
						owner.onSwipeUp();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true for down keeps the detector tracking the gesture, so that a later fling
		// can be reported.
		return true;
	}
}
