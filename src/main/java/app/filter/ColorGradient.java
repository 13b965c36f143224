package app.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Evenly spaced colours from dark to light; a luma is mapped to the colour at that point.
 */
public class ColorGradient {
    public List<Integer> colors;

    public ColorGradient(List<Integer> colors) {
        this.colors = colors;
    }

    private static ColorGradient of(Integer... colors) {
        // Copied into an ArrayList because the Arrays.asList view cannot grow or shrink.
        return new ColorGradient(new ArrayList<>(Arrays.asList(colors)));
    }

    /**
     * Sepia: black through brown to cream.
     */
    public static ColorGradient defaultGradient() {
        return of(0xFF000000, 0xFF704214, 0xFFF5DEB3);
    }

    /**
     * A rainbow; each call gives a new list that the caller may change.
     */
    public static ColorGradient preset() {
        return of(0xFFFF0000, 0xFFFF7F00, 0xFFFFFF00, 0xFF00FF00, 0xFF0000FF, 0xFF8B00FF);
    }

    public static ColorGradient scene() {
        return of(0xFF000000, 0xFF1E3C72, 0xFFFFD194);
    }

    public static ColorGradient scene1() {
        return of(0xFF000000, 0xFF8E2DE2, 0xFFFFB6C1);
    }

    public static ColorGradient scene2() {
        return of(0xFF000000, 0xFF11998E, 0xFFFFFFE0);
    }

    public static ColorGradient scene3() {
        return of(0xFF000000, 0xFFC0392B, 0xFFFFE29F);
    }

    /**
     * The colour for luma 0..255, linearly mixed between the two nearest colours.
     */
    int colorAt(int luma) {
        // Example, three colours and luma 191: position is 1.498, so i is 1 and t is 0.498.
        float position = luma / 255f * (colors.size() - 1);
        // Luma 255 gives position size - 1; the min keeps i + 1 in range, with t then 1. With one
        // colour, i is -1 and get throws.
        int i = Math.min((int) position, colors.size() - 2);
        float t = position - i;
        int a = colors.get(i);
        int b = colors.get(i + 1);
        int red = (int) (((a >> 16) & 0xFF) * (1 - t) + ((b >> 16) & 0xFF) * t);
        int green = (int) (((a >> 8) & 0xFF) * (1 - t) + ((b >> 8) & 0xFF) * t);
        int blue = (int) ((a & 0xFF) * (1 - t) + (b & 0xFF) * t);
        // Alpha is always 0xFF, so mapped pixels lose any transparency.
        return 0xFF000000 | red << 16 | green << 8 | blue;
    }

    /**
     * Replaces every pixel by the colour of its luma.
     */
    PixelImage map(PixelImage image) {
        for (int x = 0; x < image.getWidth(); x++) {
            // Each pixel's luma is read from its own value before the write, so no copy is needed.
            for (int y = 0; y < image.getHeight(); y++) {
                image.setPixel(x, y, colorAt(HslFilter.luma(image.getRed(x, y), image.getGreen(x, y), image.getBlue(x, y))));
            }
        }
        return image;
    }
}
