package app.filter;

/**
 * Gradient blur: a new image that is the Bloom of the input, blurred by radius (a share of its
 * shorter side) and mapped through gradient, with amount of the input mixed back in. The
 * no-argument constructor uses the default gradient. The input is not changed.
 */
public class GradientBlurFilter implements ImageFilter {
    public ColorGradient gradient;
    public float radius = 0.1f;
    public float amount = 0f;

    public GradientBlurFilter() {
        this(ColorGradient.defaultGradient());
    }

    public GradientBlurFilter(ColorGradient gradient) {
        this.gradient = gradient;
    }

    @Override
    public PixelImage apply(PixelImage image) {
        Bloom bloom = new Bloom();
        // Example: a shorter side of 1000 and radius 0.1 give a bloom radius of 5 pixels, a box
        // radius of 3.
        bloom.radius = radius * Math.min(image.getWidth(), image.getHeight()) / 20f;
        bloom.gradient = gradient;
        // Bloom writes into its argument, so it gets a copy and the input stays intact for the
        // mix.
        PixelImage out = bloom.apply(image.copy());
        BlendFilter mix = new BlendFilter();
        mix.mode = BlendMode.NORMAL;
        mix.opacity = amount;
        return mix.blend(out, image);
    }
}
