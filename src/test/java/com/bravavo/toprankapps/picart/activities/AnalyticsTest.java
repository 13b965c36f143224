/*
 * Checks that the editor reports its session and tool events. It reads messages logged under the
 * "FlurryAgent" and "LASAnalytics" tags from Robolectric's captured log. The test opens each of
 * the four tools in turn and expects the event for that tool position under both tags. Stopping
 * the activity must end the session.
 */
package com.bravavo.toprankapps.picart.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AdapterView;

import host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Collects only the message text of each captured log entry for the tag, in logged order.
     */
    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void theEditorsSessionAndEventsReachFlurryAndLas() throws Exception {
        EditActivity edit = Screens.openEditor(120, 90);
        // Advances the main looper 2 seconds so a delayed session start has run, then expects
        // exactly one start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, logged("FlurryAgent").stream().filter(m -> m.startsWith("start session")).count());

        String[] events = {"FXCount", "StickerCount", "TextCount", "FrameCount"};
        for (int tool = 0; tool < events.length; tool++) {
            // Empties the panel area before reopening the toolbar menu, so child 0 is always the
            // fresh menu list. Menu position i must log events[i], for example 3 logs FrameCount.
            edit.panelContainer.removeAllViews();
            edit.showToolbarMenu();
            Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0), tool);
            assertTrue(logged("FlurryAgent").contains("event " + events[tool]));
            assertTrue(logged("LASAnalytics").contains("event " + events[tool]));
        }
        edit.onStop();
        assertTrue(logged("FlurryAgent").contains("end session"));
    }
}
