package app.filter;

/**
 * Stores the luma of the inverted color, with weights summing to 32768, in all three channels.
 */
public class InvertLumaFilter implements ImageFilter {
    @Override
    public PixelImage apply(PixelImage image) {
        int luma = 0;

        for (int i = 0; i < image.width(); ++i) {
            for (int j = 0; j < image.height(); ++j) {
                // Weights are in 1/32768 units, so the shift by 15 brings luma back into the
                // 0..255 range.
                luma = ((255 - image.red(i, j)) * 6966
                        + (255 - image.green(i, j)) * 23436
                        + (255 - image.blue(i, j)) * 2366) >> 15;

                image.set(i, j, luma, luma, luma);
            }
        }

        return image;
    }
}
