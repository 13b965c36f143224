/*
 * Maps each output pixel to a source point pulled toward or pushed away from a chosen centre, for
 * WarpFilter's sampling loop.
 */
package app.filter.warp;

import app.filter.MathUtil;

public class BulgeWarp extends WarpFilter {
    double strength, centerX, centerY;

    public BulgeWarp(int strength) {
        this(strength, 0.0, 0.0);
    }

    public BulgeWarp(int strength, double centerX, double centerY) {
        // Strength is given in percent, and the centre in half-widths and half-heights from the
        // image centre, clamped to -1..1.
        this.strength = strength / 100.0;
        this.centerX = MathUtil.clamp(centerX, -1.0, 1.0);
        this.centerY = MathUtil.clamp(centerY, -1.0, 1.0);
    }

    @Override
    public double[] mapCoords(int x, int y, double px, double py) {
        double hw = source.getWidth() / 2.0;
        double hh = source.getHeight() / 2.0;

        double radius = (hw < hh ? hw : hh);

        double cx = hw + centerX * hw;
        double cy = hh + centerY * hh;

        double dx = x - cx;
        double dy = y - cy;
        double length = Math.sqrt(dx * dx + dy * dy);
        double normalizedDistance = 1.0 - length / radius;

        double s = 1.0;
        if (normalizedDistance > 0.0) {
            // With t = 1 - distance/radius (1 at the centre, 0 at the rim), s = 1 - strength*t*t.
            // For example, strength 50 at half the radius gives t 0.5 and s 0.875, so the pixel
            // samples nearer the centre and the middle is enlarged; a negative strength pushes
            // samples outward.
            s = 1.0 - normalizedDistance * (strength * normalizedDistance);
        } else {
            px = x;
            py = y;
            return new double[] { px, py };
        }

        double sx = dx * s;
        double sy = dy * s;

        px = MathUtil.clamp(cx + sx, 0.0, source.getWidth() - 1.0);
        py = MathUtil.clamp(cy + sy, 0.0, source.getHeight() - 1.0);
        return new double[] { px, py };
    }
}
