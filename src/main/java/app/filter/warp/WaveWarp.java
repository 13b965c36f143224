/*
 * Shifts each row horizontally by a sine or triangle wave of its row index, wrapping around the
 * image width.
 */
package app.filter.warp;

import app.filter.MathUtil;

public class WaveWarp extends WarpFilter {
    int period, amplitude, sineMode;

    public WaveWarp(int period, int amplitude, boolean sine) {
        this.period = (period < 1 ? 1 : period);
        this.amplitude = (amplitude < 1 ? 1 : amplitude);
        this.sineMode = (!sine ? 0 : 1);
    }

    double waveOffset(int y) {
        if (sineMode > 0) {
            return amplitude * Math.sin(2 * y * Math.PI / period);
        }

        // triangle wave
        double z = 4.0 * ((y % period) / (double) period);
        return Math.floor(amplitude * ((Math.abs(z - 2.0)) - 1.0));
    }

    @Override
    public double[] mapCoords(int x, int y, double px, double py) {
        int w = source.getWidth();
        px = (x + w + waveOffset(y)) % w;
        return new double[] { MathUtil.clamp(px, 0.0, w - 1.0), y };
    }
}
