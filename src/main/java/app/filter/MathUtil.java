/*
 * Clamping helpers for ints, doubles and colour channels.
 */
package app.filter;

public class MathUtil {

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Clamps to the channel range 0..255.
     */
    public static int clamp(double value) {
        // The cast drops the fraction first, so 255.9 gives 255 and −4.0 gives 0.
        return PixelImage.clamp((int) value);
    }
}
