/*
 * Robolectric tests of the editor's sticker and text tools, on a 360 by 640 dp screen with a 300
 * by 300 photo opened through Screens.openEditor. Tests pick tools from the editor's first panel
 * and confirm or cancel with the OK and Cancel buttons in its second panel. They drive the
 * StickersView with hand-built multi-pointer touch events. onPhoto converts a sticker's centre
 * into photo pixels through the photo view's image matrix. That lets tests check that a sticker
 * keeps its place on the photo while panels change the layout.
 */
package com.bravavo.toprankapps.picart.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.bravavo.toprankapps.picart.util.Transform;
import com.bravavo.toprankapps.picart.util.PurchaseManager;
import com.bravavo.toprankapps.picart.widget.EditableOverlay;
import com.bravavo.toprankapps.picart.widget.StickersView;
import com.toprankapps.picartandroid.R;

import host.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class StickersTest {
    private EditActivity edit;
    private StickersView stickers;
    /**
     * Down time of the current gesture: it is set on each ACTION_DOWN and reused by the events
     * that follow, so they belong to one gesture.
     */
    private long downTime;

    @Before
    public void open() throws Exception {
        Screens.reset();
        edit = Screens.openEditor(300, 300);
        stickers = edit.stickersView;
    }

    /**
     * Child 0 of panelContainer is clicked as the tool grid and also searched for tool controls;
     * child 1 holds bottom_ok and bottom_cancel.
     */
    private View panel(int index) {
        return edit.panelContainer.getChildAt(index);
    }

    /**
     * In these tests, position 1 opens stickers and position 2 opens the text caption dialog.
     */
    private void tool(int position) {
        Screens.click((AdapterView<?>) panel(0), position);
    }

    /**
     * Opens the sticker tool and its original set, then adds the first sticker in the strip, which
     * becomes selected.
     */
    private void addSticker() {
        tool(1);
        panel(0).findViewById(R.id.sticker_original).performClick();
        Screens.click((AdapterView<?>) panel(0).findViewById(R.id.two_way_view), 0);
    }

    /**
     * A touch event with a pointer at each (x, y) pair.
     */
    private void touch(int action, float... xy) {
        // Values are read in pairs, so pointer i gets id i at (xy[2i], xy[2i+1]); an odd trailing
        // value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] points = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            points[i] = new MotionEvent.PointerCoords();
            points[i].x = xy[2 * i];
            points[i].y = xy[2 * i + 1];
            points[i].pressure = 0.5f;
        }
        if (action == MotionEvent.ACTION_DOWN) downTime = System.currentTimeMillis();
        // Every event is stamped downTime + 10 ms, and Screens.idle lets posted work run before
        // the test reads any state.
        stickers.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 10, action, count, ids, points, 0, 0, 1, 1, 0, 0, 0, 0));
        Screens.idle();
    }

    /**
     * Puts pointer index 1 into the action's index bits, so POINTER_DOWN and POINTER_UP refer to
     * the second finger.
     */
    private static int second(int action) {
        return action | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }

    private Bitmap textPicture(EditableOverlay text) {
        return ((BitmapDrawable) text.getDrawable()).getBitmap();
    }

    /**
     * Where a sticker's centre lies on the photo, in the photo's own pixels, once the screen is laid out.
     */
    private float[] onPhoto(EditableOverlay sticker) {
        Screens.idle();
        float[] m = new float[9];
        edit.photoView.getImageMatrix().getValues(m);
        // Undoes the matrix's scale and translation: a centre at view x 200, with MTRANS_X 30 and
        // MSCALE_X 2, lies at photo x 85.
        return new float[]{(sticker.getCenterX() - m[Matrix.MTRANS_X]) / m[Matrix.MSCALE_X],
                (sticker.getCenterY() - m[Matrix.MTRANS_Y]) / m[Matrix.MSCALE_Y]};
    }

    @Test
    public void aStickerIsAddedMovedScaledTurnedAndRemovedByADoubleTap() throws Exception {
        addSticker();
        EditableOverlay sticker = stickers.getSelectedImg();
        assertNotNull(sticker);
        assertEquals(View.VISIBLE, edit.deleteButton.getVisibility());
        // Adding a sticker also marks the tip as shown and raises a toast.
        assertTrue(PurchaseManager.getInstance(edit).isTipped());
        assertNotNull(ShadowToast.getLatestToast());

        float x = sticker.getCenterX(), y = sticker.getCenterY();
        // A one-finger drag of (30, 20) moves the centre by the same amount, within half a pixel.
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(MotionEvent.ACTION_UP, x + 30, y + 20);
        assertEquals(x + 30, sticker.getCenterX(), 0.5f);
        assertEquals(y + 20, sticker.getCenterY(), 0.5f);

        // The pause keeps the next touch from pairing with the previous tap.
        Thread.sleep(400);
        x = sticker.getCenterX();
        y = sticker.getCenterY();
        float scale = sticker.getScaleX();
        // The fingers start 80 px apart horizontally and end at a (80, 80) offset, a span of about
        // 113 px.
        touch(MotionEvent.ACTION_DOWN, x - 40, y);
        touch(second(MotionEvent.ACTION_POINTER_DOWN), x - 40, y, x + 40, y);
        // The second finger moves down in steps, as a real touch does: the span grows by the square
        // root of 2 and turns by 45 degrees.
        for (int step = 1; step <= 8; step++) {
            touch(MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y + 10 * step);
        }
        touch(second(MotionEvent.ACTION_POINTER_UP), x - 40, y, x + 40, y + 80);
        touch(MotionEvent.ACTION_UP, x - 40, y);
        assertEquals(scale * Math.sqrt(2), sticker.getScaleX(), 0.02f);
        assertEquals(Math.PI / 4, sticker.getRotation(), 0.02f);

        Thread.sleep(400);
        // Down, up and down again on the centre with no pause form a double tap, which removes the
        // sticker.
        touch(MotionEvent.ACTION_DOWN, sticker.getCenterX(), sticker.getCenterY());
        touch(MotionEvent.ACTION_UP, sticker.getCenterX(), sticker.getCenterY());
        touch(MotionEvent.ACTION_DOWN, sticker.getCenterX(), sticker.getCenterY());
        assertNull(stickers.getSelectedImg());
    }

    @Test
    public void aCaptionBecomesATextStickerThatATapOnItReopens() {
        // Tool 2 opens a caption dialog; OK turns its text into a selected text sticker and closes
        // the dialog.
        tool(2);
        Dialog caption = ShadowDialog.getLatestDialog();
        ((EditText) caption.findViewById(R.id.edit)).setText("Hi");
        caption.findViewById(R.id.ok).performClick();
        Screens.idle();
        EditableOverlay text = stickers.getSelectedImg();
        assertTrue(text.isText());
        assertEquals("Hi", text.getText());
        assertFalse(caption.isShowing());

        // The caption keeps its place on the photo when OK brings the toolbar back and another
        // tool's panel opens.
        float[] place = onPhoto(text);
        panel(1).findViewById(R.id.bottom_ok).performClick();
        assertArrayEquals(place, onPhoto(text), 0.01f);
        tool(0);
        assertArrayEquals(place, onPhoto(text), 0.01f);
        panel(1).findViewById(R.id.bottom_cancel).performClick();

        // A tap on the text sticker reopens the caption dialog, filled with its text.
        touch(MotionEvent.ACTION_DOWN, text.getCenterX(), text.getCenterY());
        touch(MotionEvent.ACTION_UP, text.getCenterX(), text.getCenterY());
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again.isShowing());
        assertEquals("Hi", ((EditText) again.findViewById(R.id.edit)).getText().toString());
    }

    @Test
    public void aFontAndAStyleRedrawTheSelectedText() {
        tool(2);
        Dialog caption = ShadowDialog.getLatestDialog();
        ((EditText) caption.findViewById(R.id.edit)).setText("Hi");
        caption.findViewById(R.id.ok).performClick();
        EditableOverlay text = stickers.getSelectedImg();
        Bitmap before = textPicture(text);

        // The font step picks entry 1 in the strip and font 1 in the list, then Done; the text
        // bitmap must change.
        panel(0).findViewById(R.id.text_font).performClick();
        Screens.click((AdapterView<?>) panel(0).findViewById(R.id.two_way_view), 1);
        Screens.click((AdapterView<?>) panel(0).findViewById(R.id.listview), 1);
        panel(0).findViewById(R.id.done).performClick();
        Bitmap withFont = textPicture(text);
        assertFalse(before.sameAs(withFont));

        panel(0).findViewById(R.id.text_style).performClick();
        View strip = panel(0).findViewById(R.id.text_style_color);
        // A tap at x 70 on the colour strip picks the colour later read as textColor, and align
        // and shadow are each toggled once.
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 70, 5, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 70, 5, 0));
        panel(0).findViewById(R.id.text_style_align).performClick();
        panel(0).findViewById(R.id.text_style_shadow).performClick();
        panel(1).findViewById(R.id.bottom_ok).performClick();
        // OK applies the style values (alignment 1, shadow on) and redraws the text.
        assertEquals(0xFFE62828, edit.textColor);
        assertEquals(1, edit.alignment);
        assertTrue(edit.shadowEnabled);
        assertFalse(withFont.sameAs(textPicture(text)));

        // Cancel keeps the values that OK applied.
        panel(0).findViewById(R.id.text_style).performClick();
        panel(0).findViewById(R.id.text_style_align).performClick();
        panel(1).findViewById(R.id.bottom_cancel).performClick();
        assertEquals(1, edit.alignment);
    }

    @Test
    public void stickersStayOnScreenAndPanelsKeepOrDropWhatTheyAdded() throws Exception {
        addSticker();
        EditableOverlay kept = stickers.getSelectedImg();
        Transform far = new Transform();
        far.set(-500, -500, true, kept.getScaleX(), false, 1, 1, true, 0);
        // applyTransform returns false for a centre at (-500, -500), off the view, and true for
        // (100, 100), which then becomes the centre.
        assertFalse(kept.applyTransform(far));
        Transform near = new Transform();
        near.set(100, 100, true, kept.getScaleX(), false, 1, 1, true, 0);
        assertTrue(kept.applyTransform(near));
        assertEquals(100, kept.getCenterX(), 0);

        float[] place = onPhoto(kept);
        // OK deselects the kept sticker without moving it on the photo.
        panel(1).findViewById(R.id.bottom_ok).performClick();
        assertFalse(kept.isSelected());
        assertArrayEquals(place, onPhoto(kept), 0.01f);
        addSticker();
        EditableOverlay dropped = stickers.getSelectedImg();
        // Cancel drops the sticker added since the last OK: a tap where it was then selects
        // nothing and hides the delete button.
        panel(1).findViewById(R.id.bottom_cancel).performClick();
        touch(MotionEvent.ACTION_DOWN, dropped.getCenterX(), dropped.getCenterY());
        touch(MotionEvent.ACTION_UP, dropped.getCenterX(), dropped.getCenterY());
        assertNull(stickers.getSelectedImg());
        assertEquals(View.GONE, edit.deleteButton.getVisibility());

        Thread.sleep(400);
        // After a pause, a tap at (100, 100) selects the kept sticker again, and clicking delete
        // hides the button.
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_UP, 100, 100);
        assertEquals(kept, stickers.getSelectedImg());
        assertEquals(View.VISIBLE, edit.deleteButton.getVisibility());
        edit.deleteButton.performClick();
        assertEquals(View.GONE, edit.deleteButton.getVisibility());
    }

    @Test
    public void fontAndStyleAskForASelectedTextStickerFirst() {
        addSticker();
        panel(1).findViewById(R.id.bottom_ok).performClick();
        tool(2);
        // The caption dialog opened by tool 2 is dismissed, so no text sticker is selected.
        ShadowDialog.getLatestDialog().dismiss();
        // Style with only an image sticker selected shows the select-first toast, and the caption
        // button stays in the panel.
        panel(0).findViewById(R.id.text_style).performClick();
        assertEquals(edit.getString(R.string.toast_select_first), ShadowToast.getTextOfLatestToast());
        assertTrue(panel(0).findViewById(R.id.text_caption) != null);
    }
}
