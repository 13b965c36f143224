package app.filter;

/**
 * Gaussian blur of radius pixels, approximated by three box blurs across and down. It changes the
 * image in place.
 */
public class BlurFilter implements ImageFilter {
    public float radius = 5f;

    @Override
    public PixelImage apply(PixelImage image) {
        // Radius 5 gives r 3, a 7-pixel box. Radii below 0.75 would round to 0, so r is at least
        // 1.
        int r = Math.max(1, Math.round(radius / 1.5f));
        int w = image.getWidth();
        int h = image.getHeight();
        for (int pass = 0; pass < 3; pass++) {
            for (int y = 0; y < h; y++) {
                // Rows use consecutive pixels; the column pass below uses step w.
                boxBlur(image.pixels, y * w, 1, w, r);
            }
            for (int x = 0; x < w; x++) {
                boxBlur(image.pixels, x, w, h, r);
            }
        }
        return image;
    }

    /**
     * Averages each of count pixels, start + i * step, with its r neighbours on both sides; the
     * line's end pixels stand in for the ones past its ends.
     */
    private static void boxBlur(int[] pixels, int start, int step, int count, int r) {
        // Copied first because the writes below overwrite pixels that later windows still need.
        int[] line = new int[count];
        for (int i = 0; i < count; i++) {
            line[i] = pixels[start + i * step];
        }
        int sumR = 0, sumG = 0, sumB = 0;
        // Primes the window centred on index -1 (indices -r-1..r-1), so the first step below
        // slides it onto index 0.
        for (int i = -r - 1; i < r; i++) {
            int c = line[Math.min(Math.max(i, 0), count - 1)];
            sumR += (c >> 16) & 0xFF;
            sumG += (c >> 8) & 0xFF;
            sumB += c & 0xFF;
        }
        int size = 2 * r + 1;
        for (int i = 0; i < count; i++) {
            int in = line[Math.min(i + r, count - 1)];
            int out = line[Math.max(i - r - 1, 0)];
            sumR += ((in >> 16) & 0xFF) - ((out >> 16) & 0xFF);
            sumG += ((in >> 8) & 0xFF) - ((out >> 8) & 0xFF);
            sumB += (in & 0xFF) - (out & 0xFF);
            // Each sum is at most 255 * size, so every average fits 0..255; alpha comes from the
            // pixel unchanged.
            pixels[start + i * step] = (line[i] & 0xFF000000) | (sumR / size) << 16 | (sumG / size) << 8 | sumB / size;
        }
    }
}
