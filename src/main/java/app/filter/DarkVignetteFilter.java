/*
 * Darkens pixels toward the edges, in place. Distance from the centre is measured with the longer
 * axis scaled down by the aspect ratio, so the fade follows the image's shape. Pixels past an
 * inner radius set by ratio are multiplied by a factor. That factor falls quadratically from 1 at
 * the inner radius to 0 at the corner distance.
 */
package app.filter;

public class DarkVignetteFilter implements ImageFilter {
    public float ratio = 0.5f;

    @Override
    public PixelImage apply(PixelImage image) {
        int fixedInverseScale;
        int rr = 0;
        int ra = 0;

        int red = 0;
        int green = 0;
        int blue = 0;

        int px = 0;
        int py = 0;

        // This is the shorter side over the longer side in 15-bit fixed point. For example,
        // 400x300 gives 32768 * 300 / 400 = 24576, which stands for 0.75.
        if (image.width() > image.height()) {
            fixedInverseScale = 32768 * image.height() / image.width();
        } else {
            fixedInverseScale = 32768 * image.width() / image.height();
        }

        int cx = image.width() >> 1;
        int cy = image.height() >> 1;

        // The corner distance, with the longer axis squashed as for each pixel below.
        px = image.width() > image.height() ? (cx * fixedInverseScale) >> 15 : cx;
        py = image.width() > image.height() ? cy : (cy * fixedInverseScale) >> 15;
        int rMax2 = px * px + py * py;
        // ratio is the fraction of the squared corner distance that fades. At 0.7, pixels whose
        // squared distance is within 30% of rMax2 stay untouched.
        int rFade2 = (int) (rMax2 * (1 - ratio));
        int fadeBand = rMax2 - rFade2;

        for (int i = 0; i < image.width(); ++i) {
            for (int j = 0; j < image.height(); ++j) {
                red = image.red(i, j);
                green = image.green(i, j);
                blue = image.blue(i, j);

                px = cx - i;
                py = cy - j;

                if (image.width() > image.height()) {
                    px = (px * fixedInverseScale) >> 15;
                } else {
                    py = (py * fixedInverseScale) >> 15;
                }

                rr = px * px + py * py;

                if (rr > rFade2) {
                    // (rMax2 - rr) / fadeBand is scaled to 0..256, and squaring gives 0..65536, so
                    // the >> 16 below multiplies each channel by the square of that fraction.
                    // Halfway through the band, ra is 128 and squares to 16384, so a red of 200
                    // becomes 50.
                    ra = ((rMax2 - rr) << 8) / fadeBand;
                    ra *= ra;

                    // px, py and ra are reused here to hold the scaled red, green and blue.
                    px = (red * ra) >> 16;
                    py = (green * ra) >> 16;
                    ra = (blue * ra) >> 16;

                    if (px > 255) {
                        px = 255;
                    } else if (px < 0) {
                        px = 0;
                    }
                    red = px;

                    if (py > 255) {
                        py = 255;
                    } else if (py < 0) {
                        py = 0;
                    }
                    green = py;

                    if (ra > 255) {
                        ra = 255;
                    } else if (ra < 0) {
                        ra = 0;
                    }
                    blue = ra;
                }

                image.set(i, j, red, green, blue);
            }
        }

        return image;
    }
}
