/*
 * Scatters the pixels outside a central region. Each one is replaced by a pixel read from a copy,
 * offset by the same random amount along both axes. The scattered region holds the pixels whose
 * squared distance exceeds (1 - amount) of the squared half-diagonal. Here the vertical distance
 * is scaled on wide images and the horizontal one on tall images.
 */
package app.filter;

public class DiffuseFilter implements ImageFilter {
    public float amount = 0.5f;

    @Override
    public PixelImage apply(PixelImage image) {
        int width = image.width();
        int height = image.height();

        // Sampling from the unmodified copy keeps pixels that were already moved from being picked
        // up again.
        PixelImage source = image.copy();

        int fixedInverseScale;

        if (image.width() > image.height()) {
            fixedInverseScale = 32768 * image.height() / image.width();
        } else {
            fixedInverseScale = 32768 * image.width() / image.height();
        }

        int cx = image.width() >> 1;
        int cy = image.height() >> 1;

        int rMax2 = cx * cx + cy * cy;
        int rFade2 = (int) (rMax2 * (1 - amount));

        int px,
            py,
            x,
            y,
            r;

        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                px = cx - i;
                py = cy - j;

                if (image.width() > image.height()) {
                    py = (py * fixedInverseScale) >> 15;
                } else {
                    px = (px * fixedInverseScale) >> 15;
                }

                int rr = px * px + py * py;

                if (rr > rFade2) {
                    // Both coordinates get the same offset r % 19, so each sample lies on the
                    // diagonal down and to the right of the pixel. Only the right and bottom
                    // bounds need holding when r is positive.
                    r = NoiseFilter.randomBetween(1, 123456);
                    x = r % 19 + i;
                    y = r % 19 + j;

                    if (x >= width) {
                        x = width - 1;
                    }

                    if (y >= height) {
                        y = height - 1;
                    }

                    image.set(i,
                            j,
                            source.red(x, y),
                            source.green(x, y),
                            source.blue(x, y)
                    );
                }
            }
        }

        return image;
    }
}
