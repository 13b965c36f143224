/*
 * Robolectric tests that open the shop from settings and check its three tabs, the detail screens
 * its items open, and the settings screen's rate and back buttons. Before each test the shop is
 * reached by clicking through the real main and settings screens. tab() then switches the shop to
 * a tab and returns the grid that tab shows. Bitmaps that appear later are read only after polling
 * with Screens.waitFor.
 */
package com.bravavo.toprankapps.picart.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bravavo.toprankapps.picart.util.PurchaseManager;
import com.toprankapps.picartandroid.R;

import host.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsShopTest {
    /**
     * The shop opened before each test; tests also read its started intents and use it as a
     * context.
     */
    private ShopActivity shop;

    @Before
    public void openShopFromSettings() throws Exception {
        Screens.reset();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_settings).performClick();
        SettingsActivity settings = Screens.next(main, SettingsActivity.class);
        settings.findViewById(R.id.settings_shop).performClick();
        shop = Screens.next(settings, ShopActivity.class);
    }

    /**
     * Clicks a tab button, runs pending work with Screens.idle, and returns the first child of
     * shop_content; the cast fails if that child is not a GridView.
     */
    private GridView tab(int tab) {
        shop.findViewById(tab).performClick();
        Screens.idle();
        return (GridView) ((ViewGroup) shop.findViewById(R.id.shop_content)).getChildAt(0);
    }

    /**
     * Returns null when the view has no bitmap drawable, so polling can wait for a bitmap without
     * throwing.
     */
    private static Bitmap image(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void settingsOpenTheShopAndTheStoreAndClose() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.settings_rate).performClick();
        Intent store = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the store listing through an ACTION_VIEW intent on a market URI for this
        // package.
        assertEquals("market://details?id=com.toprankapps.picartandroid", store.getDataString());
        ViewGroup bar = settings.findViewById(R.id.toolbar);
        // Every ImageButton in the toolbar is clicked, and one of them is expected to finish the
        // settings screen.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void theThreeShopsListTheirItemsWithPricesAndEffectPreviews() throws Exception {
        GridView effects = tab(R.id.shop_tab_effects);
        // Eight effects; the first is BlackWhite, priced "$ 0.99".
        assertEquals(8, effects.getAdapter().getCount());
        View first = effects.getChildAt(0);
        assertEquals("BlackWhite", ((TextView) first.findViewById(R.id.shop_item_title)).getText().toString());
        assertEquals("$ 0.99", ((TextView) first.findViewById(R.id.shop_item_price)).getText().toString());
        ImageView preview = first.findViewById(R.id.shop_item_image);
        // The test waits until pixel (5, 5) of the preview has equal red and blue, then checks
        // green too, so the preview must be gray.
        Screens.waitFor(() -> image(preview) != null && Color.red(image(preview).getPixel(5, 5)) == Color.blue(image(preview).getPixel(5, 5)));
        int gray = image(preview).getPixel(5, 5);
        assertEquals(Color.red(gray), Color.green(gray));

        GridView frames = tab(R.id.shop_tab_frames);
        assertEquals(4, frames.getAdapter().getCount());
        // Frame 0 is marked bought and frame 1 is not; the next test relies on this split.
        assertEquals(View.VISIBLE, frames.getChildAt(0).findViewById(R.id.shop_item_bought).getVisibility());
        assertEquals(View.GONE, frames.getChildAt(1).findViewById(R.id.shop_item_bought).getVisibility());
        assertEquals(7, tab(R.id.shop_tab_text).getAdapter().getCount());
    }

    @Test
    public void unboughtItemsOpenTheirDetailScreensAndBoughtOnesNothing() throws Exception {
        // Effect 1 opens FxShopActivity. Pressing its sample shows a different image, and
        // releasing shows the preview again.
        Screens.click(tab(R.id.shop_tab_effects), 1);
        FxShopActivity fx = Screens.next(shop, FxShopActivity.class);
        ImageView sample = fx.findViewById(R.id.image);
        Screens.waitFor(() -> fx.previewBitmap != null && image(sample) == fx.previewBitmap);
        sample.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(image(sample) != fx.previewBitmap);
        sample.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(fx.previewBitmap, image(sample));

        // Frame 0 is bought, so clicking it starts nothing, while frame 2 opens the frame shop.
        Screens.click(tab(R.id.shop_tab_frames), 0);
        assertNull(shadowOf(shop).getNextStartedActivity());
        Screens.click(tab(R.id.shop_tab_frames), 2);
        assertNotNull(Screens.next(shop, FrameShopActivity.class));

        Screens.click(tab(R.id.shop_tab_text), 1);
        TextShopActivity text = Screens.next(shop, TextShopActivity.class);
        ListView fonts = text.findViewById(R.id.listview);
        assertEquals(10, fonts.getAdapter().getCount());
        assertEquals("BATMAN", ((TextView) fonts.getAdapter().getView(0, null, fonts).findViewById(R.id.font)).getText().toString());

        // Once sku_cancel is marked bought, effect 1 no longer opens a detail screen.
        PurchaseManager.getInstance(shop).setPurchased("sku_cancel");
        Screens.click(tab(R.id.shop_tab_effects), 1);
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void aFlingOnTheFrameShopPhotoMovesToTheNextFrameAndWrapsAround() {
        FrameShopActivity frames = Robolectric.buildActivity(FrameShopActivity.class,
                new Intent(shop, FrameShopActivity.class).putExtra("position", 1)).setup().get();
        ImageView photo = frames.findViewById(R.id.image);
        ImageView frame = frames.findViewById(R.id.frame);
        Bitmap first = image(frame);
        // A leftward fling (x from 300 to 50) moves to index 1 and changes the frame bitmap.
        fling(photo, 300, 50);
        assertEquals(1, frames.selectedIndex);
        assertTrue(first != image(frame));
        // Two rightward flings step from 1 to 0 and then wrap around to 4.
        fling(photo, 50, 300);
        fling(photo, 50, 300);
        assertEquals(4, frames.selectedIndex);
        // A leftward fling from index 4 wraps around to 0.
        fling(photo, 300, 50);
        assertEquals(0, frames.selectedIndex);
        Screens.click((android.widget.AdapterView<?>) frames.findViewById(R.id.two_way_view), 2);
        assertNotNull(image(frame));
    }

    /**
     * Sends down, a move to the midpoint, and up, 10 ms apart at y = 100, making a quick
     * horizontal swipe.
     */
    private static void fling(View view, float fromX, float toX) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
