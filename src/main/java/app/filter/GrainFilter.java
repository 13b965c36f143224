/*
 * Softens the image slightly, adds light noise, passes it through a gradient filter that has only
 * its radius set, and darkens the edges with a vignette, in that order. All stages are configured
 * once in the constructor.
 */
package app.filter;

public class GrainFilter implements ImageFilter
{
    private BlurFilter blur;
    private NoiseFilter noise;
    private DarkVignetteFilter vignette;
    private GradientBlurFilter colorMap;

    public GrainFilter()
    {
        blur = new BlurFilter();
        blur.radius = 0.3f;

        noise = new NoiseFilter();
        noise.amount = 0.03f;

        vignette = new DarkVignetteFilter();
        vignette.ratio = 0.6f;

        colorMap = new GradientBlurFilter();
        colorMap.radius = 0.3f;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        PixelImage result = blur.apply(image);
        result = noise.apply(result);
        result = colorMap.apply(result);
        result = vignette.apply(result);

        return result;
    }
}
