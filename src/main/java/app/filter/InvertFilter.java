/*
 * Inverts each colour channel of every pixel in place, so 0 becomes 255 and 200 becomes 55, and
 * returns the same image.
 */
package app.filter;

public class InvertFilter implements ImageFilter {
    @Override
    public PixelImage apply(PixelImage current) {
        for (int x = 0; x < current.getWidth(); x++) {
            for (int y = 0; y < current.getHeight(); y++) {
                int r = current.getRed(x, y);
                int g = current.getGreen(x, y);
                int b = current.getBlue(x, y);
                current.setRgb(x, y, 255 - r, 255 - g, 255 - b);
            }
        }
        return current;
    }
}
