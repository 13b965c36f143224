package app.filter;

/**
 * Glow layer: the image blurred by radius pixels, then mapped through gradient when there is one.
 * It writes into the image it is given.
 */
public class Bloom implements ImageFilter {
    public float radius = 10f;
    public ColorGradient gradient;

    @Override
    public PixelImage apply(PixelImage image) {
        BlurFilter blur = new BlurFilter();
        blur.radius = radius;
        image = blur.apply(image);
        // Without a gradient the blurred colours stay; with one, each pixel becomes the gradient
        // colour of its luma.
        return gradient == null ? image : gradient.map(image);
    }
}
