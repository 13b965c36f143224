package app.filter;

/**
 * Saturation filter.
 */
public class SaturationFilter implements ImageFilter
{
    /**
     * Saturation value. 0 for no change, positive values for more saturation and -1 for no saturation.
     */
    public float saturation = 0.5f;

    /**
     * Apply the filter on a pixel image to increase or decrease color intensity.
     * @param image Pixel image.
     * @return The filtered pixel image.
     */
    @Override
    public PixelImage apply(PixelImage image) {
        int width = image.width();
        int height = image.height();

        int sr, sg, sb;             // Source red, green and blue pixels.
        float nr, ng, nb;           // Resulting pixel with saturation applied.
        float alumR, alumG, alumB;  // Saturation red, green and blue components.
        // svalue 1 means no change, 0 gives gray, and values above 1 push colors away from gray.
        float svalue = saturation + 1;

        for(int y = 0; y < height; y++) {
            for(int x = 0; x < width; x++) {
                sr = image.red(x, y);
                sg = image.green(x, y);
                sb = image.blue(x, y);

                // These weights do not depend on the pixel. Each row of the matrix adds up to 1,
                // so gray pixels are unchanged.
                alumR = (1 - svalue) * 0.2126f;
                alumG = (1 - svalue) * 0.7152f;
                alumB = (1 - svalue) * 0.0722f;

                // Each channel mixes toward the pixel's weighted brightness. Example: with svalue
                // 0 all three channels equal 0.2126r+0.7152g+0.0722b.
                nr = (alumR + svalue) * sr + (alumG) * sg + (alumB) * sb;
                ng = (alumR) * sr + (alumG + svalue) * sg + (alumB) * sb;
                nb = (alumR) * sr + (alumG) * sg + (alumB + svalue) * sb;

                // Clamped before the int cast, so the values stay in 0..255.
                nr = (nr > 255) ? 255 : (nr < 0) ? 0 : nr;
                ng = (ng > 255) ? 255 : (ng < 0) ? 0 : ng;
                nb = (nb > 255) ? 255 : (nb < 0) ? 0 : nb;

                image.setPixel(x, y, (int) nr, (int) ng, (int) nb);
            }
        }

        return image;
    }
}
