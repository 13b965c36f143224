/*
 * Checks app start. The application must expose its store tag and service keys. The open count
 * under ilsreview/opentimes must go up only when the cloud config can be read. A missing config
 * file counts as an empty config, while unparseable JSON skips counting, and neither case shows a
 * dialog.
 */
package com.bravavo.toprankapps.picart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.bravavo.ilsalib.ilsautils.info.APPInfo;
import com.bravavo.ilsalib.ilsautils.prefs.PrefsStore;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void reset() throws Exception {
        Screens.reset();
    }

    @After
    public void noConfig() {
        System.clearProperty(LASCloudConfigManager.FILE_PROPERTY);
    }

    /**
     * Starts MainActivity, idles so start-up work finishes, and returns the stored open count, or
     * 0 if none is stored.
     */
    private int opensCounted() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idle();
        return PrefsStore.get(RuntimeEnvironment.getApplication(), "ilsreview", "opentimes", 0);
    }

    @Test
    public void theAppReadsItsServiceKeysAndStoreTag() {
        APPInfo info = ((PicArtApplication) RuntimeEnvironment.getApplication()).getAppInfo();
        assertEquals("1", info.getStoreTag());
        assertFalse(info.getFlurryKey().trim().isEmpty());
        // Only the key's length of 32 is checked, not its content.
        assertEquals(32, info.getHockeyAppKey().length());
    }

    @Test
    public void aMissingConfigIsEmptyAndABrokenOneIsAnError() throws Exception {
        // Points the property at a file that is never created in the temporary folder.
        System.setProperty(LASCloudConfigManager.FILE_PROPERTY, new File(folder.getRoot(), "none.json").getPath());
        assertEquals(1, opensCounted());
        assertNull(ShadowDialog.getLatestDialog());

        File broken = folder.newFile("broken.json");
        Files.write(broken.toPath(), "{not json".getBytes());
        System.setProperty(LASCloudConfigManager.FILE_PROPERTY, broken.getPath());
        Context app = RuntimeEnvironment.getApplication();
        // The first half left the count at 1, so it is reset to 0 here. That way a result of 0
        // shows the broken config stopped the open from being counted.
        PrefsStore.put(app, "ilsreview", "opentimes", 0);
        assertEquals(0, opensCounted());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
