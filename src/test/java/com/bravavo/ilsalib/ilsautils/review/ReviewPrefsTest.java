/*
 * Tests the stored state that decides whether the rating dialog shows. That state is an open
 * count, a version, a date, and later, never and rated flags, all in the ilsreview preferences.
 * Each test starts from five opens today on version 1.0, the state in which the dialog is due. It
 * then sets one answer and checks how a new day or a different stored version lifts it.
 */
package com.bravavo.ilsalib.ilsautils.review;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bravavo.ilsalib.ilsautils.prefs.PrefsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ReviewPrefsTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Formats now minus days × 86,400,000 ms in the pattern the date is stored in. For example,
     * daysAgo(1) is exactly 24 hours back.
     */
    private static String daysAgo(int days) {
        return new SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() - days * 86_400_000L));
    }

    /**
     * Five opens today on this version, with nothing answered yet.
     */
    @Before
    public void fiveOpensToday() {
        PrefsStore.put(app, "ilsreview", "opentimes", 5);
        PrefsStore.put(app, "ilsreview", "version", "1.0");
        PrefsStore.put(app, "ilsreview", "date", daysAgo(0));
    }

    @Test
    public void aNewDayClearsLaterAndABadDateIsNotANewDay() {
        ReviewPrefs.setLater(app, true);
        assertFalse(ReviewPrefs.isNewDay(app));
        PrefsStore.put(app, "ilsreview", "date", daysAgo(1));
        assertTrue(ReviewPrefs.isNewDay(app));
        // Reading back with a default of true shows that a new day wrote later as false rather
        // than removing it.
        assertFalse(PrefsStore.get(app, "ilsreview", "later", true));
        // A date that doesn't parse is never a new day, and a second call gives the same answer.
        PrefsStore.put(app, "ilsreview", "date", "yesterday");
        assertFalse(ReviewPrefs.isNewDay(app));
        assertFalse(ReviewPrefs.isNewDay(app));
    }

    @Test
    public void neverLaterAndRatedHoldForThisVersionOnly() {
        assertTrue(ReviewPrefs.shouldShowDialog(app));

        // Puts the open count back at 5 so the next check starts from the same threshold.
        PrefsStore.put(app, "ilsreview", "opentimes", 5);
        ReviewPrefs.setNever(app, true);
        assertFalse(ReviewPrefs.shouldShowDialog(app));
        // Changing the stored version to 0.9 lifts never, because the answers count only for the
        // version they were given on.
        PrefsStore.put(app, "ilsreview", "version", "0.9");
        assertTrue(ReviewPrefs.shouldShowDialog(app));

        fiveOpensToday();
        ReviewPrefs.setNever(app, false);
        ReviewPrefs.setLater(app, true);
        assertFalse(ReviewPrefs.shouldShowDialog(app));
        PrefsStore.put(app, "ilsreview", "date", daysAgo(1));
        assertTrue(ReviewPrefs.shouldShowDialog(app));

        fiveOpensToday();
        ReviewPrefs.markRated(app);
        assertFalse(ReviewPrefs.shouldShowDialog(app));
        PrefsStore.put(app, "ilsreview", "version", "0.9");
        assertTrue(ReviewPrefs.shouldShowDialog(app));
        // After the version change, rated also reads false, not only the dialog check.
        assertFalse(ReviewPrefs.isRated(app));
    }
}
