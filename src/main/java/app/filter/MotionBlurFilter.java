/*
 * Blurs each pixel by averaging 17 samples read from an unmodified copy. The constructor
 * precomputes the sine and cosine of the clamped angle, a frequency omega from the clamped radius,
 * a signed strength factor0 and 17 small integer offsets. For each sample, apply takes the pixel's
 * position relative to the image centre plus one offset and rotates it into the angle's frame. It
 * then pushes each coordinate by factor0 * tan(omega * coordinate), rotates back and clamps the
 * result into the image. mode 1 skips a central region, mode 2 processes only edge bands, and
 * other modes process every pixel.
 */
package app.filter;

import android.graphics.Point;

public class MotionBlurFilter implements ImageFilter {
    final int n = 17;

    Point[] points = new Point[n];

    double s0;
    double c0;
    double omega;
    double factor0;

    byte mode;

    public MotionBlurFilter(int radius, int power) {
        // Uses angle 45 and mode 0.
        this(radius, power, 45, (byte) 0);
    }

    public MotionBlurFilter(int radius, int power, int angle, byte mode) {
        angle = MathUtil.clamp(angle, -45, 45);

        s0 = Math.sin(toRadians(angle));
        c0 = Math.cos(toRadians(angle));
        // Radius is clamped to 2..200. With omega = pi / radius, tan has poles where a rotated
        // coordinate is an odd multiple of radius/2.
        omega = Math.PI / MathUtil.clamp(radius, 2, 200);

        this.mode = mode;

        // A strength of 0 becomes 1. factor0 is sign(d) * d^2 / 10: power 5 gives 2.5, -5 gives
        // -2.5, and 30 clamps to 20, giving 40.
        int strength = MathUtil.clamp(power, -20, 20);
        if (strength == 0) {
            strength = 1;
        }

        double d = strength;
        double v = d * d / 10;
        factor0 = Math.abs(d) / d * v;

        // Only the fractional part of x0 is used, and y0 runs from 0 to 16/17, so the truncated
        // offsets stay small. At angle 45 with i = 16, x2 = 0.76 and y0 = 0.94 give the point (1,
        // 0).
        for (int i = 0; i < n; ++i) {
            double x0 = 4 * i / (double) n;
            double y0 = 1 * i / (double) n;

            int x1 = (int) x0;
            double x2 = x0 - x1;

            int i0 = (int) (x2 * c0 + y0 * s0);
            int i1 = (int) (y0 * c0 - x2 * s0);

            points[i] = new Point(i0, i1);
        }
    }

    double toRadians(int degree) {
        return Math.PI * degree / 180.0;
    }

    @Override
    public PixelImage apply(PixelImage src) {
        int width = src.width();
        int height = src.height();
        // Samples are read from a copy, so every pixel is blurred from the original.
        PixelImage original = src.copy();
        int redTotal, greenTotal, blueTotal;
        int fixedInverseScale;

        // xc and yc are the exact centre used to place samples; cx and cy are the integer centre
        // used for the mode 1 region.
        double xc = width / 2.0;
        double yc = height / 2.0;

        if (width > height) {
            fixedInverseScale = 32768 * height / width;
        } else {
            fixedInverseScale = 32768 * width / height;
        }

        int cx = width >> 1;
        int cy = height >> 1;

        int rMax2 = cx * cx + cy * cy;
        // Mode 1 leaves untouched the pixels whose scaled squared distance is at most half the
        // squared half-diagonal. On wide images the vertical distance is the one scaled.
        int rFade2 = (int) (rMax2 * 0.5);

        int i2;

        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                boolean skip = false;

                if (mode == 1) {
                    int dx = cx - i;
                    int dy = cy - j;

                    if (width > height) {
                        dy = dy * fixedInverseScale >> 15;
                    } else {
                        dx = dx * fixedInverseScale >> 15;
                    }

                    if (dx * dx + dy * dy <= rFade2) {
                        skip = true;
                    }
                } else if (mode == 2) {
                    skip = true;
                    int thickness = 24;

                    // Mode 2 keeps 24-pixel strips along each edge. The left, top and right strips
                    // are cut by diagonals from the corners; the bottom strip is the last 23 rows,
                    // without a diagonal cut.
                    if (i < thickness && j < height - i && j >= i) {
                        skip = false;
                    } else if (j < thickness && i < width - j && i >= j) {
                        skip = false;
                    } else if (i > width - thickness && j >= width - i && j < height + i - width) {
                        skip = false;
                    } else if (j > height - thickness) {
                        skip = false;
                    }
                }

                if (skip) {
                    continue;
                }

                redTotal = 0;
                greenTotal = 0;
                blueTotal = 0;

                // This is the pixel's offset from the centre, truncated toward zero.
                int x = (int) (i - xc);
                int y = (int) (j - yc);

                for (i2 = 0; i2 < n; i2++) {
                    // each sample is offset from the same base position
                    double px = points[i2].x + x;
                    double py = y - points[i2].y;

                    // This rotates by minus the angle; lines further down rotate back by plus the
                    // angle.
                    double xi = px * c0 + py * s0;
                    double yi = -s0 * px + py * c0;

                    // tan grows without bound as omega*xi nears odd multiples of pi/2; the clamps
                    // below keep the sampled coordinates inside the image.
                    double xit = xi + factor0 * Math.tan(omega * xi);
                    double yit = yi + factor0 * Math.tan(omega * yi);

                    double xi2 = xit * c0 - yit * s0;
                    double yi2 = xit * s0 + yit * c0;

                    xi = (xi2 + xc);
                    yi = (yi2 + yc);

                    int ux = MathUtil.clamp((int) xi, 0, width - 1);
                    int uy = MathUtil.clamp((int) yi, 0, height - 1);

                    redTotal += original.red(ux, uy);
                    greenTotal += original.green(ux, uy);
                    blueTotal += original.blue(ux, uy);
                }

                // The sums are divided by 17 with integer division, which truncates.
                src.set(i,
                        j,
                        PixelImage.clamp(redTotal / n),
                        PixelImage.clamp(greenTotal / n),
                        PixelImage.clamp(blueTotal / n)
                );
            }
        }

        return src;
    }

}
