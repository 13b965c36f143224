/*
 * Checks effects in the editor on a 120×90 test photo. The editor keeps three bitmaps: the
 * untouched original, a base holding committed edits, and the shown preview in photoView. Picking
 * an effect changes the preview, cancel shows the base again, and OK makes the preview the new
 * base. Bought effects must lengthen the effect list.
 */
package com.bravavo.toprankapps.picart.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.AdapterView;

import com.bravavo.toprankapps.picart.adapter.FxAdapter;
import com.bravavo.toprankapps.picart.util.PurchaseManager;
import com.toprankapps.picartandroid.R;

import host.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    private EditActivity edit;

    @Before
    public void open() throws Exception {
        Screens.reset();
        edit = Screens.openEditor(120, 90);
    }

    /**
     * The bitmap currently drawn in photoView, compared by identity with baseBitmap and
     * originalBitmap.
     */
    private Bitmap shown() {
        return ((BitmapDrawable) edit.photoView.getDrawable()).getBitmap();
    }

    /**
     * Opens the effect list from the tool menu and picks an effect; the list's position 1 without
     * purchases is Invert.
     */
    private void pick(int position) throws Exception {
        // Position 0 of the tool menu opens the effect list, which then replaces child 0. The wait
        // ends once the preview is no longer the base bitmap, so effects applied off the main
        // thread have finished.
        Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0), 0);
        Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0), position);
        Screens.waitFor(() -> shown() != edit.baseBitmap);
    }

    private void press(int button) {
        // Child 1 of the panel area holds the OK and cancel bar.
        edit.panelContainer.getChildAt(1).findViewById(button).performClick();
        Screens.idle();
    }

    @Test
    public void anEffectChangesThePhotoCancelShowsTheBaseAndOkCommitsIt() throws Exception {
        pick(1);
        // The test photo is white at its centre (60, 45), so Invert must make that pixel black in
        // the preview while the original stays white.
        assertEquals(Color.BLACK, shown().getPixel(60, 45));
        assertEquals(Color.WHITE, edit.originalBitmap.getPixel(60, 45));
        press(R.id.bottom_cancel);
        assertSame(edit.baseBitmap, shown());

        // Reopened and confirmed without a new pick, the cancelled preview is not committed.
        Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0), 0);
        press(R.id.bottom_ok);
        assertSame(edit.originalBitmap, edit.baseBitmap);

        pick(1);
        press(R.id.bottom_ok);
        assertSame(shown(), edit.baseBitmap);
        assertNotSame(edit.originalBitmap, edit.baseBitmap);
        assertEquals(Color.BLACK, edit.baseBitmap.getPixel(60, 45));
    }

    @Test
    public void originalShowsTheUntouchedPhotoAndBoughtEffectsJoinTheList() throws Exception {
        pick(1);
        // After a pick, position 0 of the effect list shows the original bitmap itself.
        Screens.click((AdapterView<?>) edit.panelContainer.getChildAt(0), 0);
        assertSame(edit.originalBitmap, shown());

        // Each adapter is built fresh, so the count after the purchase reflects it. Buying
        // "sku_cancel" must add exactly 8 entries.
        int listed = new FxAdapter(edit).getCount();
        PurchaseManager.getInstance(edit).setPurchased("sku_cancel");
        assertEquals(listed + 8, new FxAdapter(edit).getCount());
    }
}
