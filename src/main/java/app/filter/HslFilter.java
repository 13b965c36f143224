/*
 * Recolours the image as a single-hue monochrome. The constructor takes the hue and saturation of
 * baseColor, scales the saturation by (maximumIntensity/255) squared, and builds a 256-entry table
 * from grey level to a slightly boosted lightness. apply reduces each pixel to an integer luma,
 * looks up the lightness and converts the fixed hue and saturation plus that lightness back to
 * RGB, in place. toHsl returns {hue, lightness, saturation} in that order.
 */
package app.filter;

import android.graphics.Color;

public class HslFilter implements ImageFilter {
    double[] lookup = new double[256];
    double hue;
    double saturation;

    public HslFilter(int baseColor, int maximumIntensity) {
        // toHsl assigns all three of its hue, saturation and lightness parameters before reading
        // them, so the fields passed here do not affect the result. Index 2 of the result is
        // saturation.
        double[] hslColors = toHsl(baseColor, hue, 0.0, saturation);
        hue = hslColors[0];
        saturation = hslColors[2];

        // maximumIntensity 128 gives (128/255)^2, about 0.252, so saturation drops to about a
        // quarter; the next line caps it at 1.0.
        saturation *= (maximumIntensity / 255.0) * (maximumIntensity / 255.0);
        saturation = saturation < 1.0 ? saturation : 1.0;

        for (int i = 0; i < 256; ++i) {
            // For a grey of level i the lightness is i/255, so lookup[i] is i/255 times v, capped
            // at 1.0.
            hslColors = toHsl(Color.rgb(i, i, i), 0.0, 0.0, 0.0);
            double lightness = hslColors[1];

            // v does not depend on i. It peaks at 1 + 1/9 when maximumIntensity is 128 and is 1.0
            // at 0 or 256.
            double v = ((double) (128 - Math.abs(maximumIntensity - 128)) / 128) / 9.0 + 1;
            lightness *= v;
            lookup[i] = lightness < 1.0 ? lightness : 1.0;
        }
    }

    /**
     * Each 0..1 component is scaled to 0..255 by truncation, then clamped.
     */
    static int toRgb(double r, double g, double b) {
        return Color.rgb(PixelImage.clamp((int) (r * 255)),
                PixelImage.clamp((int) (g * 255)),
                PixelImage.clamp((int) (b * 255)));

    }

    static int luma(int r, int g, int b) {
        // The weights sum to 100, so channels in 0..255 give a luma in 0..255 that indexes lookup
        // directly.
        return (30 * r + 59 * g + 11 * b) / 100;
    }

    static double[] toHsl(int color, double hue, double saturation, double lightness) {
        int rgbMax,
                rgbMin;
        double redFraction,
                greenFraction,
                blueFraction;
        double maxFraction,
                minFraction,
                diff;

        // Only the low 24 bits are read, so alpha has no effect.
        int red = (0x00FF0000 & color) >> 16;
        int green = (0x0000FF00 & color) >> 8;
        int blue = (0x000000FF & color);

        rgbMax = Math.max(blue, Math.max(red, green));
        rgbMin = Math.min(blue, Math.min(red, green));

        lightness = (rgbMax + rgbMin) / 2.0 / 255.0;

        if (rgbMax == rgbMin) {
            saturation = 0;
            hue = 0;
        } else {
            redFraction = red / 255.0;
            greenFraction = green / 255.0;
            blueFraction = blue / 255.0;

            maxFraction = rgbMax / 255.0;
            minFraction = rgbMin / 255.0;
            diff = maxFraction - minFraction;

            // Hue is first measured in sixths: -1..1 when red is largest, 1..3 for green and 3..5
            // for blue. Dividing by 6 and wrapping negatives gives 0..1; pure green, for example,
            // gives 2/6.
            if (red == rgbMax) {
                hue = (greenFraction - blueFraction) / diff;
            } else if (green == rgbMax) {
                hue = 2 + (blueFraction - redFraction) / diff;
            } else {
                hue = 4 + (redFraction - greenFraction) / diff;
            }

            hue /= 6.0;

            if (hue < 0.0) {
                hue += 1.0;
            }

            // For pure red (255, 0, 0), lightness is 0.5, so the second branch gives 1 / (2 - 1 -
            // 0) = 1.
            if (lightness < 0.5) {
                saturation = diff / (minFraction + maxFraction);
            } else {
                saturation = diff / (2 - maxFraction - minFraction);
            }
        }

        return new double[] {hue, lightness, saturation};
    }

    static double hueChannel(double value1, double value2, double degree) {
        double chan;

        // With hue in 0..1, the arguments hue*6 ± 2 fall in -2..8, so one wrap of 6 brings them
        // into 0..6.
        if (degree > 6.0) {
            degree -= 6.0;
        } else if (degree < 0.0) {
            degree += 6.0;
        }

        // The channel rises from value1 to value2 over 0..1, stays at value2 over 1..3, falls over
        // 3..4 and stays at value1 beyond 4.
        if (degree < 1.0) {
            chan = value1 + (value2 - value1) * degree;
        } else if (degree < 3.0) {
            chan = value2;
        } else if (degree < 4.0) {
            chan = value1 + (value2 - value1) * (4.0 - degree);
        } else {
            chan = value1;
        }

        return chan;

    }

    static int hslToRgb(double hue, double lightness, double saturation) {
        double r, g, b,
                v1, v2;

        // This is a saturation != 0 test; zero saturation gives a grey at the given lightness.
        if (saturation > 0.0 || saturation < 0.0) {
            if (lightness > 0.5) {
                v2 = lightness + saturation - lightness * saturation;
            } else {
                v2 = lightness * (1 + saturation);
            }

            // v2 is the top of the channel range and v1 the bottom, symmetric about lightness. At
            // lightness 0.5 and saturation 1, v2 = 1 and v1 = 0.
            v1 = 2 * lightness - v2;
            r = hueChannel(v1, v2, hue * 6.0 + 2.0);
            g = hueChannel(v1, v2, hue * 6.0);
            b = hueChannel(v1, v2, hue * 6.0 - 2.0);
        } else {
            r = lightness;
            g = lightness;
            b = lightness;
        }

        return toRgb(r, g, b);
    }

    @Override
    public PixelImage apply(PixelImage image) {
        int r = 0;
        int g = 0;
        int b = 0;
        int v = 0;
        double lightness = 0;

        for (int i = 0; i < image.width(); ++i) {
            for (int j = 0; j < image.height(); ++j) {
                r = image.red(i, j);
                g = image.green(i, j);
                b = image.blue(i, j);

                v = luma(r, g, b);

                lightness = lookup[v];
                // Hue and saturation are fixed for the filter, so only lightness varies from pixel
                // to pixel.
                int c1 = hslToRgb(hue, lightness, saturation);
                image.set(i, j, c1);
            }
        }

        return image;
    }
}
