/*
 * Checks how the home screen reacts to cloud config. It covers a newer-release prompt, an offer to
 * install another app and the rating prompt on the fifth open. Each case writes a JSON config to a
 * temporary file and points the LASCloudConfigManager file property at it. It then starts
 * MainActivity through its full lifecycle and reads back the dialog shown and the values stored in
 * preferences. The property is cleared after each test so the next test never reads a stale file.
 */
package com.bravavo.ilsalib.ilsautils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bravavo.ilsalib.ilsautils.dialog.UpdateChecker;
import com.bravavo.ilsalib.ilsautils.install.InstallDialog;
import com.bravavo.ilsalib.ilsautils.prefs.PrefsStore;
import com.bravavo.ilsalib.ilsautils.review.RateDialog;
import com.bravavo.toprankapps.picart.activities.MainActivity;
import com.las.LASCloudConfigManager;

import host.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CloudConfigTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        Screens.reset();
    }

    @After
    public void noConfig() {
        System.clearProperty(LASCloudConfigManager.FILE_PROPERTY);
    }

    /**
     * Writes the config as UTF-8 so non-ASCII text such as the "Café" description reaches the
     * dialog unchanged. It then builds the activity through setup and idles so that work queued
     * during start has run before any assertion.
     */
    private MainActivity openHome(String config) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        System.setProperty(LASCloudConfigManager.FILE_PROPERTY, file.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        return main;
    }

    /**
     * Gives null unless the latest alert dialog is still showing, so a dialog that was dismissed
     * or never shown both read as no prompt.
     */
    private static AlertDialog updateDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * forceUpgrade is 0 for an offer the user can put off and 1 for one that can't be dismissed.
     */
    private static String alternative(int force) {
        return "{\"ils.alternativeapp\": {\"alternativeAppID\": \"com.example.other\", \"alternativeAppName\": \"Other\","
                + " \"alternativeLink\": \"https://example.com\", \"forceUpgrade\": " + force + "}}";
    }

    @Test
    public void aNewerReleaseAsksToUpdateAndCancelRemembersIt() throws Exception {
        MainActivity main = openHome("{\"version\": {\"latest_version\": \"1.1\", \"desc\": \"Café\"}}");
        AlertDialog update = updateDialog();
        assertEquals("Version 1.1 is out", shadowOf(update).getTitle().toString());
        assertEquals("Café", shadowOf(update).getMessage().toString());
        // Cancel stores the offered version under ilsversion/version, and the next open with the
        // same version must stay quiet.
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertEquals("1.1", PrefsStore.get(app, "ilsversion", "version", ""));

        // Clears the record of the last alert so the null check below only sees dialogs from this
        // open.
        ShadowAlertDialog.reset();
        openHome("{\"version\": {\"latest_version\": \"1.1\", \"desc\": \"Faster\"}}");
        assertNull(updateDialog());

        // A higher version, 1.2, prompts again even though 1.1 was declined, and the positive
        // button opens the app's own store page.
        main = openHome("{\"version\": {\"latest_version\": \"1.2\", \"desc\": \"Frames\"}}");
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("market://details?id=com.toprankapps.picartandroid", store.getDataString());
    }

    @Test
    public void anAlternativeAppIsOfferedForcedOrNotAndInstallOpensItsStorePage() throws Exception {
        openHome(alternative(0));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof InstallDialog);
        assertEquals(View.VISIBLE, offer.findViewById(IdRes.Btn_install_later).getVisibility());
        // With forceUpgrade 0, the later button is visible and closes the offer.
        offer.findViewById(IdRes.Btn_install_later).performClick();
        assertFalse(offer.isShowing());

        MainActivity main = openHome(alternative(1));
        offer = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, offer.findViewById(IdRes.Btn_install_later).getVisibility());
        // With forceUpgrade 1, the later button is gone and back doesn't close the dialog. Install
        // now is the only way on.
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        offer.findViewById(IdRes.btn_install_now).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.other", store.getDataString());
    }

    @Test
    public void theFifthOpenAsksForARatingAndEachAnswerIsKept() throws Exception {
        int[] buttons = {IdRes.btn_review_now, IdRes.Btn_review_later, IdRes.btn_review_never};
        for (int button : buttons) {
            // The ilsreview preferences are cleared for each button, so every round counts its
            // five opens from zero.
            app.getSharedPreferences("ilsreview", Context.MODE_PRIVATE).edit().clear().commit();
            MainActivity main = null;
            for (int open = 1; open <= 5; open++) {
                // Resets the dialog record on each open so the check sees only this open's dialog.
                // Opens 1 to 4 must show no RateDialog and open 5 must show one.
                ShadowDialog.reset();
                main = openHome("{}");
                assertEquals(open == 5, ShadowDialog.getLatestDialog() instanceof RateDialog);
            }
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            if (button == IdRes.btn_review_now) {
                assertEquals("market://details?id=com.toprankapps.picartandroid", shadowOf(main).getNextStartedActivity().getDataString());
                // Rating now is recorded in a separate "Review" preferences file. Later and never
                // are stored as flags in ilsreview.
                assertEquals("rated", app.getSharedPreferences("Review", Context.MODE_PRIVATE).getString("rv_PicArt", null));
            } else {
                String kept = button == IdRes.Btn_review_later ? "later" : "never";
                assertTrue(PrefsStore.get(app, "ilsreview", kept, false));
            }
        }
    }

    @Test
    public void versionsCompareNumberByNumber() throws Exception {
        MainActivity main = openHome("{}");
        // Each row holds the stored declined version, the offered version, and whether a prompt is
        // expected. With nothing stored, 1.0.1 and 2 prompt but 1.0 and 0.9 don't. "1.1.0" beats a
        // declined "1.1", so a longer version counts as newer. "1.10" beats "1.2" because 10 > 2
        // number by number, even though as a string it sorts first.
        String[][] cases = {{"", "1.0.1", "yes"}, {"", "1.0", "no"}, {"", "0.9", "no"}, {"", "2", "yes"},
                {"1.5", "1.2", "no"}, {"1.1", "1.1.0", "yes"}, {"1.2", "1.10", "yes"}};
        for (String[] c : cases) {
            PrefsStore.put(app, "ilsversion", "version", c[0]);
            ShadowAlertDialog.reset();
            // Calls the checker directly with just the version object rather than a whole config.
            // The message argument names the failing row.
            new UpdateChecker(main).checkUpdate("{\"latest_version\": \"" + c[1] + "\", \"desc\": \"\"}");
            assertEquals(c[0] + " -> " + c[1], c[2].equals("yes"), updateDialog() != null);
        }
    }
}
