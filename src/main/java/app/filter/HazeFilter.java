/*
 * Gives a hazy, faded look. It first runs a default-gradient GradientBlurFilter at radius 0.2 and
 * amount 0.1, then lowers saturation by 0.6.
 */
package app.filter;

public class HazeFilter implements ImageFilter
{
    private GradientBlurFilter blurred;
    private SaturationFilter saturation;

    public HazeFilter()
    {
        blurred = new GradientBlurFilter(ColorGradient.defaultGradient());
        blurred.radius = 0.2f;
        blurred.amount = 0.1f;

        saturation = new SaturationFilter();
        saturation.saturation = -0.6f;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        image = blurred.apply(image);
        image = saturation.apply(image);

        return image;
    }
}
