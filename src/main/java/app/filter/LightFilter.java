/*
 * Brightens a disc centred on the image, with radius half the smaller side, adding to each channel
 * an amount that falls linearly from brightness at the centre to zero at the rim; the image is
 * changed in place and returned.
 */
package app.filter;

public class LightFilter extends SwirlFilter {

    public float brightness = 150f;

    @Override
    public PixelImage apply(PixelImage current) {
        int w = current.getWidth(), hw = w / 2;
        int h = current.getHeight(), hh = h / 2;
        // For example, a 100 by 60 image gives 30, so a pixel 15 from the centre gains 75 at the
        // default 150. An image one pixel wide or tall gives 0 and is left unchanged.
        int min = Math.min(hw, hh);
        Point2 center = new Point2(hw, hh);
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                float d = (float) Math.sqrt(Math.pow(x - center.x, 2) + Math.pow(y - center.y, 2));
                int r = current.getRed(x, y), g = current.getGreen(x, y), b = current.getBlue(x, y);
                if (d < min) {
                    // brighten inside the central circle, strongest at the centre
                    float g2 = (1f - (d / min)) * brightness;
                    // Clamping to 0 matters only when brightness is negative.
                    r = Math.max(0, Math.min(r + (int)g2, 255));
                    g = Math.max(0, Math.min(g + (int)g2, 255));
                    b = Math.max(0, Math.min(b + (int)g2, 255));
                }
                current.setRgb(x, y, r, g, b);
            }
        }

        return current;
    }
}
