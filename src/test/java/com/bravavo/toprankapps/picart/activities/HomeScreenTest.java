/*
 * Checks the home screen. The background slideshow steps forward on its timer and swipes move it
 * both ways, wrapping around 7 backgrounds, which is indexes 0 to 6. Back must warn once before
 * exiting. The shown background is found by matching the top-left pixel of each image in the
 * switcher against the decoded drawable.
 */
package com.bravavo.toprankapps.picart.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.toprankapps.picartandroid.R;

import host.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private MainActivity main;

    @Before
    public void open() throws Exception {
        Screens.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * True when the switcher's newest image is that background; the other child still holds the
     * image before it, which the steps below always make a different one.
     */
    private boolean shows(int background) {
        // Only pixel (0, 0) is compared, so the test assumes neighbouring backgrounds differ at
        // that pixel.
        int expected = BitmapFactory.decodeResource(main.getResources(), background).getPixel(0, 0);
        for (int i = 0; i < main.imageSwitcher.getChildCount(); i++) {
            BitmapDrawable image = (BitmapDrawable) ((ImageView) main.imageSwitcher.getChildAt(i)).getDrawable();
            if (image != null && image.getBitmap().getPixel(0, 0) == expected) return true;
        }
        return false;
    }

    private void drag(float fromX, float toX) {
        // Sends down, move and up at y = 100 with event times 0, 10 and 20 ms, then idles so the
        // switch animation's work runs. A drag from 100 to 250 goes right, to the previous image.
        // A drag from 250 to 100 goes left, to the next image.
        main.onTouch(main.imageSwitcher, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        main.onTouch(main.imageSwitcher, MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 100, 0));
        main.onTouch(main.imageSwitcher, MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 100, 0));
        Screens.idle();
    }

    @Test
    public void slideshowStepsForwardAndSwipesGoBothWaysWithWrapAround() {
        assertTrue(shows(R.drawable.bg_home_01));
        new MainBannerTimerTask(main).run();
        Screens.idle();
        assertTrue(shows(R.drawable.bg_home_02));
        drag(100, 250);
        assertTrue(shows(R.drawable.bg_home_01));
        // From index 0, a right swipe wraps to the last background, bg_home_07.
        drag(100, 250);
        assertTrue(shows(R.drawable.bg_home_07));
        drag(250, 100);
        assertTrue(shows(R.drawable.bg_home_01));
        // From index 0, the previous index is 6 and the next is 0. So at this point
        // nextIndex(false) and nextIndex(true) give 6 and 0, matching the wrap seen in the swipes.
        assertEquals(6, main.nextIndex(false));
        assertEquals(0, main.nextIndex(true));
    }

    @Test
    public void backTwiceExitsAndTheFirstBackOnlyWarns() {
        main.onBackPressed();
        // The first back only shows the exit toast and leaves the activity running.
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
