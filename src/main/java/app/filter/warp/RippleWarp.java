/*
 * Displaces each output pixel's sample point by a sine of its distance from the image centre,
 * giving concentric ripples for WarpFilter to sample.
 */
package app.filter.warp;

import app.filter.MathUtil;

public class RippleWarp extends WarpFilter {
    double wavelength, amplitude, phase;

    public RippleWarp(int wavelength, int amplitude) {
        this(wavelength, amplitude, 0.0);
    }

    public RippleWarp(int wavelength, int amplitude, double phase) {
        this.wavelength = (wavelength < 1 ? 1 : wavelength) * 2;
        this.amplitude = (amplitude < 1 ? 1 : amplitude);
        this.phase = phase;
    }

    @Override
    public double[] mapCoords(int x, int y, double px, double py) {
        double w = source.getWidth(), h = source.getHeight();
        // The shorter axis is stretched by the aspect ratio so distances are measured as on a
        // square, keeping rings circular; e.g. a 200 by 100 image doubles dy.
        double wAspect = 1.0, hAspect = 1.0;

        if (w < h) {
            wAspect = h / w;
        } else if (w > h) {
            hAspect = w / h;
        }

        double hw = w / 2.0, hh = h / 2.0;
        double dx = (x - hw) * wAspect, dy = (y - hh) * hAspect;
        double distance = Math.sqrt(dx * dx + dy * dy);
        double s = amplitude * Math.sin(2 * Math.PI * distance / wavelength + phase);

        // The same offset goes to both axes; with wavelength 10 (stored as 20), a point at
        // distance 5 with phase 0 moves by the full amplitude.
        double ox = dx + s, oy = dy + s;
        px = (ox / wAspect) + hw;
        py = (oy / hAspect) + hh;
        return new double[] { MathUtil.clamp(px, 0.0, w - 1.0),
                MathUtil.clamp(py, 0.0, h - 1.0) };
    }
}
