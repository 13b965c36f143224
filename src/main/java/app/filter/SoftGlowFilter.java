/*
 * Adds a soft, desaturated glow. A Bloom pass with the given radius and gradient is screen-blended
 * over a copy of the original, and saturation is then lowered by 0.6.
 */
package app.filter;

public class SoftGlowFilter implements ImageFilter
{
    private Bloom glow;
    private SaturationFilter saturation;

    public SoftGlowFilter(float radius, ColorGradient gradient)
    {
        glow = new Bloom();
        glow.gradient = gradient;
        glow.radius = radius;

        saturation = new SaturationFilter();
        saturation.saturation = -0.6f;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        // The copy holds the input for the screen blend, whatever glow does to image.
        PixelImage original = image.copy();

        image = glow.apply(image);

        BlendFilter blend = new BlendFilter();
        blend.mode = BlendMode.SCREEN;
        image = blend.blend(original, image);
        image = saturation.apply(image);

        return image;
    }
}
