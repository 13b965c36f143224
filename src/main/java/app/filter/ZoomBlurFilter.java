/*
 * Radial zoom blur. Each pixel is averaged with up to 64 samples taken on the line toward a centre
 * point, reading from a copy and writing in place. Positions use 16.16 fixed point. xc and yc move
 * the centre from the image middle by half the image size per unit, so the clamp to [-2, 2] allows
 * centres from -0.5 to 1.5 image sizes.
 */
package app.filter;

public class ZoomBlurFilter implements ImageFilter {
    int xStart;
    int yStart;

    final int n = 64;

    int decay = 1;

    double xc;
    double yc;

    public ZoomBlurFilter(int decay) {
        this(decay, 0.0, 0.0);
    }

    public ZoomBlurFilter(int decay, double xc, double yc) {
        // A decay below 1 becomes 1.
        this.decay = (decay < 1 ? 1 : decay);

        // Offsets are clamped to [-2, 2].
        if (xc > 2) {
            xc = 2;
        } else if (xc < -2) {
            xc = -2;
        }

        this.xc = xc;

        if (yc > 2) {
            yc = 2;
        } else if (yc < -2) {
            yc = -2;
        }

        this.yc = yc;
    }

    @Override
    public PixelImage apply(PixelImage image) {
        int width = image.width();
        int height = image.height();

        int x0;
        int y0;

        // 32768 * width is width/2 in 16.16, so xStart is (width/2)(1 + xc): the middle at xc = 0,
        // the right edge at xc = 1.
        xStart = (int) (width * xc * 32768) + 32768 * width;
        yStart = (int) (height * yc * 32768) + 32768 * height;

        PixelImage source = image.copy();

        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                int redValue = source.red(i, j) * 255;
                int greenValue = source.green(i, j) * 255;
                int blueValue = source.blue(i, j) * 255;

                // This is the pixel's position relative to the centre, in 16.16.
                int x = 65536 * i - xStart;
                int y = 65536 * j - yStart;

                int sampleIndex = 0;
                // The pixel itself counts with weight 255, and each in-range sample adds 255 to
                // both the sums and weightSum. The result is therefore the plain mean of the pixel
                // and its in-range samples.
                int weightSum = 255;

                while (sampleIndex < n) {
                    // Each step moves the offset toward the centre by decay/16384 of itself. For
                    // example, with decay 16 each step shrinks it by 1/1024, so 64 steps span
                    // about 6% of the distance.
                    x -= ((x / 16) * decay) / 1024;
                    y -= ((y / 16) * decay) / 1024;

                    // Adding 32768 before dividing by 65536 rounds non-negative positions to the
                    // nearest pixel.
                    x0 =  (xStart + x + 32768) / 65536;
                    y0 = (yStart + y + 32768) / 65536;

                    if (x0 >= 0 && x0 < width && y0 >= 0 && y0 < height) {
                        redValue += source.red(x0, y0) * 255;
                        greenValue += source.green(x0, y0) * 255;
                        blueValue += source.blue(x0, y0) * 255;

                        weightSum += 255;
                    }

                    ++sampleIndex;
                }

                redValue /= weightSum;
                greenValue /= weightSum;
                blueValue /= weightSum;

                redValue = PixelImage.clamp(redValue);
                greenValue = PixelImage.clamp(greenValue);
                blueValue = PixelImage.clamp(blueValue);

                image.set(i, j, redValue, greenValue, blueValue);
            }
        }

        return image;
    }
}
