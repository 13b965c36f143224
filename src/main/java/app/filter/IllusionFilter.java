/*
 * Folds the image into a kaleidoscope. Each pixel's angle around the centre is brought into the
 * first segment and mirrored there, and the pixel at the same radius and folded angle is read from
 * an untouched copy, so pixels already overwritten are never read back.
 */
package app.filter;

/**
 * Kaleidoscope: the image around its centre is folded into count mirrored segments.
 */
public class IllusionFilter implements ImageFilter {
    private final int count;

    public IllusionFilter(int count) {
        this.count = Math.max(1, count);
    }

    @Override
    public PixelImage apply(PixelImage image) {
        PixelImage source = image.copy();
        int w = image.getWidth();
        int h = image.getHeight();
        double cx = w / 2.0;
        double cy = h / 2.0;
        double segment = 2 * Math.PI / count;
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                double r = Math.hypot(x - cx, y - cy);
                // Java's % keeps the dividend's sign; with count 4 the segment is π/2, so −π/4
                // stays −π/4 here and becomes π/4 on the next line.
                double a = Math.atan2(y - cy, x - cx) % segment;
                if (a < 0) a += segment;
                // The second half of each segment mirrors the first.
                if (a > segment / 2) a = segment - a;
                int sx = (int) MathUtil.clamp(cx + r * Math.cos(a), 0, w - 1);
                int sy = (int) MathUtil.clamp(cy + r * Math.sin(a), 0, h - 1);
                image.setPixel(x, y, source.getPixel(sx, sy));
            }
        }
        return image;
    }
}
