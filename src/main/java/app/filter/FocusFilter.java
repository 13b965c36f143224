package app.filter;

/**
 * Keeps the centre sharp and blurs more towards the corners, as a lens focused on the middle.
 */
public class FocusFilter implements ImageFilter {
    @Override
    public PixelImage apply(PixelImage image) {
        BlurFilter blur = new BlurFilter();
        // A shorter side of 600 gives radius 20, so a box radius of 13.
        blur.radius = Math.min(image.getWidth(), image.getHeight()) / 30f;
        // Blurred from a copy, so image stays sharp as the other side of the mix.
        PixelImage blurred = blur.apply(image.copy());
        float cx = image.getWidth() / 2f;
        float cy = image.getHeight() / 2f;
        // No pixel is farther from the centre than (0,0), so t stays within 0..1.
        float corner = cx * cx + cy * cy;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                // 0 at the centre, 1 at the corners.
                float t = ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / corner;
                image.setRgb(x, y,
                        (int) (image.getRed(x, y) * (1 - t) + blurred.getRed(x, y) * t),
                        (int) (image.getGreen(x, y) * (1 - t) + blurred.getGreen(x, y) * t),
                        (int) (image.getBlue(x, y) * (1 - t) + blurred.getBlue(x, y) * t));
            }
        }
        return image;
    }
}
