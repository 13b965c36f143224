/*
 * Maps every channel value through a 256-entry table refilled from remap on each apply call, so a
 * subclass overriding remap changes the mapping; here remap is the identity.
 */
package app.filter;

public class LookupFilter implements ImageFilter {
    protected int[] table = new int[256];
    protected int remap(int a) {
        return a;
    }

    @Override
    public PixelImage apply(PixelImage current) {
        for (int i = 0; i <= 255; i++) {
            table[i] = remap(i);
        }

        for (int x = 0; x < current.getWidth(); x++) {
            for (int y = 0; y < current.getHeight(); y++) {
                int r = current.getRed(x, y);
                int g = current.getGreen(x, y);
                int b = current.getBlue(x, y);
                // Table entries pass through PixelImage.clamp, because an overriding remap may
                // return any int.
                current.setRgb(x, y, PixelImage.clamp(table[r]), PixelImage.clamp(table[g]), PixelImage.clamp(table[b]));
            }
        }

        return current;
    }
}
