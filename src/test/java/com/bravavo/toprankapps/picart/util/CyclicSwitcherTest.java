/*
 * Tests CyclicSwitcher's swipe handling by overriding next and previous to record '>' and '<',
 * then feeding onTouch a down, a midpoint move and an up starting at (200, 200). A long, fast,
 * mostly horizontal swipe to the left calls next and one to the right calls previous.
 */
package com.bravavo.toprankapps.picart.util;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CyclicSwitcherTest {
    private final StringBuilder steps = new StringBuilder();
    private final CyclicSwitcher switcher = new CyclicSwitcher(RuntimeEnvironment.getApplication()) {
        @Override
        public void next() {
            steps.append('>');
        }

        @Override
        public void previous() {
            steps.append('<');
        }
    };

    private void swipe(float dx, float dy, long millis) {
        switcher.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        switcher.onTouch(null, MotionEvent.obtain(0, millis / 2, MotionEvent.ACTION_MOVE, 200 + dx / 2, 200 + dy / 2, 0));
        switcher.onTouch(null, MotionEvent.obtain(0, millis, MotionEvent.ACTION_UP, 200 + dx, 200 + dy, 0));
    }

    @Test
    public void leftIsNextRightIsPreviousAndShortSlowOrUpDownSwipesDoNothing() {
        // Of the six swipes, only the first two register: -90 px is too short, 3000 ms is too
        // slow, and the last two are vertical.
        swipe(-150, 10, 20);
        swipe(150, -10, 20);
        swipe(-90, 0, 20);
        swipe(-150, 0, 3000);
        swipe(10, -150, 20);
        swipe(-10, 150, 20);
        assertEquals("><", steps.toString());
    }
}
