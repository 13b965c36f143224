package app.filter;

/**
 * Gradient blur: a new image that is the input blurred by radius (a share of its shorter side)
 * and mapped through gradient, with amount of the input mixed back in. Without a gradient the
 * default one is used. The input is not changed.
 */
public class BlurFilter2 implements ImageFilter {
    public ColorGradient gradient;
    public float radius = 0.1f;
    public float amount = 0f;

    public BlurFilter2() {
        this(ColorGradient.defaultGradient());
    }

    public BlurFilter2(ColorGradient gradient) {
        this.gradient = gradient;
    }

    @Override
    public PixelImage apply(PixelImage image) {
        BlurFilter blur = new BlurFilter();
        blur.radius = radius * Math.min(image.getWidth(), image.getHeight()) / 20f;
        PixelImage out = gradient.map(blur.apply(image.copy()));
        BlendFilter mix = new BlendFilter();
        mix.mode = BlendMode.NORMAL;
        mix.opacity = amount;
        return mix.blend(out, image);
    }
}
