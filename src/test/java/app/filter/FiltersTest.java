/*
 * Runs the filters on small Robolectric bitmaps (plain colours, stripes, a ramp and
 * Screens.picture images) and checks values that each filter's arithmetic fixes exactly, such as
 * equal channels, exact reversal, unchanged regions and multiples of a sample count.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bravavo.toprankapps.picart.adapter.FxAdapter;
import com.bravavo.toprankapps.picart.model.Effect;
import com.bravavo.toprankapps.picart.util.PurchaseManager;

import host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    @Test
    public void pixelImageChannelsMaskingCopyAndProcess() {
        Bitmap source = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        // eraseColor fills every pixel opaquely, so green reads 20 at any point.
        source.eraseColor(Color.rgb(10, 20, 30));
        PixelImage image = new PixelImage(source);
        assertEquals(4, image.width());
        assertEquals(3, image.getHeight());
        assertEquals(20, image.green(1, 1));

        // Channel setters mask the byte casts that callers pass, and keep the alpha.
        image.set(2, 1, (byte) 200, (byte) 150, 5);
        // (byte) 200 is −56; masking with 0xFF restores 200, and (byte) 150 likewise reads back as
        // 150.
        assertEquals(200, image.getRed(2, 1));
        assertEquals(150, image.getGreen(2, 1));
        image.setPixel(3, 2, Color.argb(128, 0, 0, 0));
        image.setRgb(3, 2, 1, 2, 3);
        // The unsigned shift >>> reads the alpha as 0..255, showing that setRgb kept the 128
        // written by setPixel.
        assertEquals(128, image.getPixel(3, 2) >>> 24);
        assertEquals(255, PixelImage.clamp(300));
        assertEquals(0, MathUtil.clamp(-4.0));

        PixelImage copy = image.copy();
        copy.setPixel(0, 0, Color.RED);
        // copy clones the pixel array, so painting the copy leaves the original's first pixel at
        // red 10.
        assertEquals(10, image.red(0, 0));

        image.process();
        // process writes into the image's own bitmap; the source bitmap keeps its original red 10.
        assertEquals(200, Color.red(image.getBitmap().getPixel(2, 1)));
        assertEquals(10, Color.red(source.getPixel(2, 1)));
    }

    @Test
    public void grayscaleGivesEqualChannelsAndInvertTwiceGivesTheOriginal() {
        PixelImage gray = new GrayscaleFilter().apply(new PixelImage(Screens.picture(20, 16)));
        assertEquals(gray.red(2, 2), gray.green(2, 2));
        assertEquals(gray.green(2, 2), gray.blue(2, 2));

        PixelImage image = new PixelImage(Screens.picture(20, 16));
        int[] before = image.pixels.clone();
        InvertFilter invert = new InvertFilter();
        invert.apply(image);
        // Invert is its own reverse: the first pass must change something and the second must
        // restore every pixel exactly.
        assertFalse(Arrays.equals(before, image.pixels));
        invert.apply(image);
        assertTrue(Arrays.equals(before, image.pixels));
    }

    /**
     * An 80×60 single-colour image whose centre is (40, 30).
     */
    private static PixelImage plain(int color) {
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new PixelImage(bitmap);
    }

    /**
     * Sum of the three channels; plain grey 128 gives 384.
     */
    private static int lightness(PixelImage image, int x, int y) {
        return image.red(x, y) + image.green(x, y) + image.blue(x, y);
    }

    @Test
    public void filtersReachTheLastRowAndColumnWeighGreenMostAndRaiseTheFrame() {
        for (ImageFilter filter : new ImageFilter[]{new PosterizeFilter(2), new ScreenBlendFilter(10, 0.1F, 0.1F)}) {
            PixelImage image = filter.apply(plain(Color.rgb(100, 150, 60)));
            // On a plain colour the last column and row must match the centre, which shows the
            // filter covered the whole image.
            assertEquals(image.getPixel(40, 30), image.getPixel(79, 59));
            assertEquals(image.getPixel(40, 30), image.getPixel(79, 0));
            // The OR sets full alpha so that only the colour is compared with the input.
            assertFalse(Color.rgb(100, 150, 60) == (image.getPixel(79, 59) | 0xFF000000));
        }

        PixelImage green = new GrayscaleFilter().apply(plain(Color.GREEN));
        PixelImage blue = new GrayscaleFilter().apply(plain(Color.BLUE));
        // Full green must turn into grey 150, brighter than the grey for full blue.
        assertEquals(150, green.red(0, 0));
        assertTrue(green.red(0, 0) > blue.red(0, 0));

        PixelImage raised = new FrameFilter(20).apply(plain(Color.rgb(128, 128, 128)));
        // A frame of 20 must lighten the left and top borders and darken the right and bottom
        // ones, while the centre stays at exactly 384.
        assertTrue(lightness(raised, 2, 30) > 3 * 128);
        assertTrue(lightness(raised, 40, 2) > 3 * 128);
        assertTrue(lightness(raised, 77, 30) < 3 * 128);
        assertTrue(lightness(raised, 40, 57) < 3 * 128);
        assertEquals(3 * 128, lightness(raised, 40, 30));
    }

    @Test
    public void blursReadTheOriginalVignetteReachesTheCornersAndPatternsFallBack() {
        // Each blurred pixel averages 17 samples of black or white, so it is a multiple of 255/17.
        Bitmap stripes = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) stripes.setPixel(x, y, (x / 2 + y / 3) % 2 == 0 ? Color.WHITE : Color.BLACK);
        PixelImage blurred = new MotionBlurFilter(20, 8).apply(new PixelImage(stripes));
        // 255 / 17 is 15, so every red value must be a multiple of 15.
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) assertEquals(0, blurred.red(x, y) % 15);

        PixelImage vignette = new DarkVignetteFilter().apply(plain(Color.WHITE));
        // With white in, the corner must become fully black while the centre stays white.
        assertEquals(0, vignette.red(0, 0));
        assertEquals(255, vignette.red(40, 30));

        // The middle row of a square lies inside the circle that diffusing leaves alone.
        Bitmap ramp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Red 2x and green 2y give every pixel its own colour, so any pixel moved on row 50 would
        // show.
        for (int x = 0; x < 100; x++) for (int y = 0; y < 100; y++) ramp.setPixel(x, y, Color.rgb(2 * x, 2 * y, 0));
        PixelImage diffused = new DiffuseFilter().apply(new PixelImage(ramp));
        for (int x = 0; x < 100; x++) assertEquals(ramp.getPixel(x, 50), diffused.getPixel(x, 50));

        Bitmap source = Screens.picture(30, 20);
        // Sizes 3 and 7 must give identical pixels on the same 30×20 picture.
        assertTrue(Arrays.equals(new PatternFilter(3).apply(new PixelImage(source)).pixels,
                new PatternFilter(7).apply(new PixelImage(source)).pixels));
    }

    @Test
    public void everyListedEffectGivesItsOwnPictureOfTheSameSize() {
        // Records the purchase "sku_cancel" before the effect list is built.
        PurchaseManager.getInstance(RuntimeEnvironment.getApplication()).setPurchased("sku_cancel");
        Bitmap source = Screens.picture(64, 48);
        // Pixels of the untouched source, for comparing each result against.
        int[] original = new PixelImage(source).pixels;
        for (Effect effect : new FxAdapter(RuntimeEnvironment.getApplication()).createFxs()) {
            if (effect.getImageFilter() == null) continue;
            // Each effect gets a fresh image of the same source. Entries without a filter were
            // skipped above, and each result must keep 64×48 and differ from the original, with
            // the effect's name as the failure message.
            PixelImage image = effect.getImageFilter().apply(new PixelImage(source));
            image.process();
            assertEquals(effect.getName(), 64, image.getBitmap().getWidth());
            assertEquals(effect.getName(), 48, image.getBitmap().getHeight());
            assertFalse(effect.getName(), Arrays.equals(original, image.pixels));
        }
    }
}
