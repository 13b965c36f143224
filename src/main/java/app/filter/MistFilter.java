/*
 * Scatters pixels by copying each one from a random offset down and to the right, reading from a
 * copy so earlier writes never feed later reads.
 */
package app.filter;

public class MistFilter implements ImageFilter {
    @Override
    public PixelImage apply(PixelImage applied) {
        int w = applied.getWidth(), h = applied.getHeight();
        PixelImage current = applied.copy();
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // take each pixel from a random diagonal offset, clamped to the image
                int r = NoiseFilter.randomBetween(1, 123456);
                // For positive r the offset is 0..18, the same on both axes; e.g. r 40 makes (5,5)
                // read from (7,7).
                int sx = r % 19 + x;
                int sy = r % 19 + y;
                if (sx >= w)
                    sx = w - 1;
                if (sy >= h)
                    sy = h - 1;
                applied.setRgb(x, y, current.getRed(sx, sy), current.getGreen(sx, sy), current.getBlue(sx, sy));
            }
        }
        return applied;
    }
}
