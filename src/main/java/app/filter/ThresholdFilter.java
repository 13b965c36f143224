/*
 * Turns each pixel black or white by comparing the truncated mean of its three channels with
 * threshold, reading from a copy and writing in place. With the default of 128, a mean of 127
 * gives black and 128 gives white.
 */
package app.filter;

public class ThresholdFilter implements ImageFilter {
    public int threshold = 128;

    @Override
    public PixelImage apply(PixelImage image) {
        int width = image.width();
        int height = image.height();

        int red;
        int green;
        int blue;
        PixelImage source = image.copy();

        int avg;

        for (int i = 0; i < width; ++i) {
            for (int j = 0; j < height; ++j) {
                avg = ((source.red(i, j) + source.green(i, j) + source.blue(i, j)) / 3);

                if (avg < threshold) {
                    red = 0;
                    green = 0;
                    blue = 0;
                } else {
                    red = 255;
                    green = 255;
                    blue = 255;
                }

                image.set(i, j, red, green, blue);
            }
        }

        return image;
    }

}
