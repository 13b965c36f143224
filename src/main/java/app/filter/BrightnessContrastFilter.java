/*
 * Adjusts brightness and then contrast of every pixel, writing into the given image and returning
 * that same object. Brightness adds brightness*255 to each channel. Contrast scales each channel's
 * distance from 128 by (1+contrast) squared, in 15-bit fixed point. Each step clamps its results
 * to 0..255 and is skipped when it would change nothing.
 */
package app.filter;

public class BrightnessContrastFilter implements ImageFilter {
    public float brightness = 0.25f;
    public float contrast = 0.00f;

    @Override
    public PixelImage apply(PixelImage image) {
        int redComp = 0;
        int greenComp = 0;
        int blueComp = 0;

        // The cast truncates toward zero, so the default 0.25 gives an offset of 63.
        int brightPixel = (int) (brightness * 255f);

        float c = 1.0f + contrast;
        // 32768 stands for 1.0, and the +1 makes zero contrast come out as 32769, the value the
        // check below treats as no change. For example, contrast 0.5 gives c = 1.5 and (int)(2.25
        // * 32768) + 1 = 73729.
        int fixedContrastScale = (int) (c * c * 32768f) + 1;

        for (int i = 0; i < image.width(); ++i) {
            for (int j = 0; j < image.height(); ++j) {
                redComp = image.red(i, j);
                greenComp = image.green(i, j);
                blueComp = image.blue(i, j);

                if (brightPixel != 0) {
                    redComp += brightPixel;
                    greenComp += brightPixel;
                    blueComp += brightPixel;

                    if (redComp > 255) {
                        redComp = 255;
                    } else if (redComp < 0) {
                        redComp = 0;
                    }

                    if (greenComp > 255) {
                        greenComp = 255;
                    } else if (greenComp < 0) {
                        greenComp = 0;
                    }

                    if (blueComp > 255) {
                        blueComp = 255;
                    } else if (blueComp < 0) {
                        blueComp = 0;
                    }
                }

                // The shift applies after the multiply. For a channel of 200 at contrast 0.5, (72
                // * 73729) >> 15 = 162, then 162 + 128 = 290, which clamps to 255.
                if (fixedContrastScale != 32769)  {
                    redComp = ((redComp - 128) * fixedContrastScale >> 15) + 128;
                    greenComp = ((greenComp - 128) * fixedContrastScale >> 15) + 128;
                    blueComp = ((blueComp - 128) * fixedContrastScale >> 15) + 128;

                    if (redComp > 255) {
                        redComp = 255;
                    } else if (redComp < 0) {
                        redComp = 0;
                    }

                    if (greenComp > 255) {
                        greenComp = 255;
                    } else if (greenComp < 0) {
                        greenComp = 0;
                    }

                    if (blueComp > 255) {
                        blueComp = 255;
                    } else if (blueComp < 0) {
                        blueComp = 0;
                    }
                }

                image.set(i, j, redComp, greenComp, blueComp);
            }
        }
        return image;
    }
}
