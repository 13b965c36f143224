/*
 * Checks frames, saving and sharing in the editor, run on a 360×640 dp screen. Frame overlays are
 * read from frameView. CollageRenderer.drawFrame is tested alone with three frame layouts. Saving
 * from the toolbar must write a JPEG cropped to the photo's aspect under the PicArt folder on
 * external storage and open ShareActivity with its path. ShareActivity must then send that file
 * and lead back home. Failing storage and leaving an edited photo are checked too.
 */
package com.bravavo.toprankapps.picart.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.AdapterView;

import com.bravavo.toprankapps.picart.model.Frame;
import com.bravavo.toprankapps.picart.util.CollageRenderer;
import com.toprankapps.picartandroid.R;

import host.Host;
import host.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class FramesSaveShareTest {

    @Before
    public void phone() throws Exception {
        Screens.reset();
        Host.register();
    }

    /**
     * Returns null when frameView has no drawable, which is how no frame reads.
     */
    private static Bitmap overlay(EditActivity edit) {
        BitmapDrawable frame = (BitmapDrawable) edit.frameView.getDrawable();
        return frame == null ? null : frame.getBitmap();
    }

    /**
     * Tool menu position 3 opens frames and position 0 of the next list opens the frame strip. The
     * frame is then chosen by its position in the two_way_view inside that panel.
     */
    private static void framePanel(EditActivity edit, int frame) {
        Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0), 3);
        Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0), 0);
        Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0).findViewById(R.id.two_way_view), frame);
    }

    /**
     * Saves from the toolbar and returns the screen that the save started, if any.
     */
    private static Intent save(EditActivity edit) {
        // Returns null when the save started no screen, which is how the failure cases below show.
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        return shadowOf(edit).getNextStartedActivity();
    }

    @Test
    public void aFrameCoversTheEdgesCancelRestoresAndOkKeepsIt() throws Exception {
        EditActivity edit = Screens.openEditor(300, 240);
        framePanel(edit, 1);
        Bitmap frame = overlay(edit);
        // The overlay matches the 300 px photo width. It is opaque 2 px from the left edge and
        // clear at the centre (150, 120).
        assertEquals(300, frame.getWidth());
        assertEquals(255, Color.alpha(frame.getPixel(2, 120)));
        assertEquals(0, Color.alpha(frame.getPixel(150, 120)));
        edit.panelContainer.getChildAt(1).findViewById(R.id.bottom_cancel).performClick();
        assertNull(overlay(edit));

        framePanel(edit, 2);
        edit.panelContainer.getChildAt(1).findViewById(R.id.bottom_ok).performClick();
        Bitmap kept = overlay(edit);
        // Frame position 0 shows no overlay. Cancel then brings back the same bitmap instance that
        // OK kept.
        framePanel(edit, 0);
        assertNull(overlay(edit));
        edit.panelContainer.getChildAt(1).findViewById(R.id.bottom_cancel).performClick();
        assertSame(kept, overlay(edit));
    }

    @Test
    public void eachFrameLayoutPaintsItsOwnEdges() {
        Bitmap photo = Bitmap.createBitmap(150, 120, Bitmap.Config.ARGB_8888);
        // Eight pieces are passed: four sides, then four corners. The left and top edges must be
        // painted while the centre (75, 60) stays clear.
        Frame pieces = new Frame(0, R.drawable.frame_original_01_left_y, R.drawable.frame_original_01_top_x,
                R.drawable.frame_original_01_right_y, R.drawable.frame_original_01_bottom_x,
                R.drawable.frame_original_01_left_top, R.drawable.frame_original_01_left_bottom,
                R.drawable.frame_original_01_right_top, R.drawable.frame_original_01_right_bottom);
        Bitmap all = CollageRenderer.drawFrame(RuntimeEnvironment.getApplication(), photo, pieces);
        assertTrue(Color.alpha(all.getPixel(75, 1)) > 0 && Color.alpha(all.getPixel(1, 60)) > 0);
        assertEquals(0, Color.alpha(all.getPixel(75, 60)));

        // With the left-right flag set, the one drawable in the left slot is painted on both sides
        // (x = 1 and x = 148 of 150) and not on top.
        Frame leftRight = new Frame(0, R.drawable.frame_original_03, 0, 0, 0, 0, 0, 0, 0);
        leftRight.setLeftRight(true);
        Bitmap sides = CollageRenderer.drawFrame(RuntimeEnvironment.getApplication(), photo, leftRight);
        assertTrue(Color.alpha(sides.getPixel(1, 60)) > 0 && Color.alpha(sides.getPixel(148, 60)) > 0);
        assertEquals(0, Color.alpha(sides.getPixel(75, 1)));

        // With the top-down flag set, the drawable in the top slot is painted at y = 1 and y = 118
        // of 120 and not on the left edge.
        Frame topDown = new Frame(0, 0, R.drawable.frame_original_09, 0, 0, 0, 0, 0, 0);
        topDown.setTopDown(true);
        Bitmap ends = CollageRenderer.drawFrame(RuntimeEnvironment.getApplication(), photo, topDown);
        assertTrue(Color.alpha(ends.getPixel(75, 1)) > 0 && Color.alpha(ends.getPixel(75, 118)) > 0);
        assertEquals(0, Color.alpha(ends.getPixel(1, 60)));

        // A larger photo gets side pieces at a scale of its own.
        Bitmap wide = CollageRenderer.drawFrame(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(600, 480, Bitmap.Config.ARGB_8888), leftRight);
        // x = 30 is 5% into the 600 px width, so the side piece must reach at least that far.
        assertTrue(Color.alpha(wide.getPixel(30, 240)) > 0);
    }

    @Test
    public void saveWritesTheFittedPhotoAndTheShareScreenSendsIt() throws Exception {
        EditActivity edit = Screens.openEditor(300, 150);
        Intent opened = save(edit);
        assertEquals(ShareActivity.class.getName(), opened.getComponent().getClassName());
        File saved = new File(opened.getStringExtra("image_path"));
        assertTrue(saved.getPath().startsWith(Environment.getExternalStorageDirectory() + "/PicArt/"));
        // A second save must write a new file and not overwrite the first, and both must exist.
        File again = new File(save(edit).getStringExtra("image_path"));
        assertNotEquals(saved, again);
        assertTrue(saved.exists() && again.exists());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.getPath());
        // A 300×150 photo must come out with width / height ≈ 2.0, within 0.03.
        assertEquals(2.0, jpeg.getWidth() / (double) jpeg.getHeight(), 0.03);

        // Builds the share screen from the same intent the save started, so it gets the saved
        // image_path.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, opened).setup().get();
        assertEquals(share.getString(R.string.share_saved), ((android.widget.TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        share.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The chooser wraps a send intent whose stream is the saved file's Uri. The second view
        // must also open a chooser.
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());

        share.onOptionsItemSelected(new RoboMenuItem(R.id.action_home));
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Home goes to MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void saveCropsATallPhotoToItsAspectAndFailsWithoutStorage() throws Exception {
        EditActivity edit = Screens.openEditor(150, 300);
        Bitmap jpeg = BitmapFactory.decodeFile(save(edit).getStringExtra("image_path"));
        // A 150×300 photo must come out at width / height ≈ 0.5.
        assertEquals(0.5, jpeg.getWidth() / (double) jpeg.getHeight(), 0.03);

        // Removed external storage makes the save start no screen and show the failure toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertNull(save(edit));
        assertEquals(edit.getString(R.string.edit_activity_save_fail_toast), ShadowToast.getTextOfLatestToast());

        // A file where the PicArt folder should be: the photo can't be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File folder = new File(Environment.getExternalStorageDirectory(), "PicArt");
        for (File saved : folder.listFiles()) saved.delete();
        // Empties the folder so it can be deleted, then creates a plain file with its name.
        assertTrue(folder.delete() && folder.createNewFile());
        // Clears the earlier, identical failure toast so the check below proves this save showed
        // it again.
        ShadowToast.reset();
        assertNull(save(edit));
        assertEquals(edit.getString(R.string.edit_activity_save_fail_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditorWithoutItsPhotoCloses() {
        // The photo extra names something that can't be loaded, and the editor must finish during
        // setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class).putExtra("photo", "missingPhoto");
        assertTrue(Robolectric.buildActivity(EditActivity.class, intent).setup().get().isFinishing());
    }

    @Test
    public void leavingWithChangesAsksFirst() throws Exception {
        EditActivity edit = Screens.openEditor(120, 90);
        edit.onBackPressed();
        assertTrue(edit.isFinishing());

        edit = Screens.openEditor(120, 90);
        // Opening the tool at menu position 1 counts as a change, so back must ask before leaving.
        Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0), 1);
        edit.onBackPressed();
        android.app.Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.cancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(edit.isFinishing());
        edit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertTrue(edit.isFinishing());
    }
}
