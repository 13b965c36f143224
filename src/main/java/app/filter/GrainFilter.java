package app.filter;

public class GrainFilter implements ImageFilter
{
    private BlurFilter blur;
    private NoiseFilter noise;
    private VignetteFilter2 contrast;
    private BlurFilter2 colorMap;

    public GrainFilter()
    {
        blur = new BlurFilter();
        blur.radius = 0.3f;

        noise = new NoiseFilter();
        noise.amount = 0.03f;

        contrast = new VignetteFilter2();
        contrast.ratio = 0.6f;

        colorMap = new BlurFilter2();
        colorMap.radius = 0.3f;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        // Order: blur, noise, color map, then vignette. The noise is added after the blur, so the
        // grain stays sharp.
        PixelImage result = blur.apply(image);
        result = noise.apply(result);
        result = colorMap.apply(result);
        result = contrast.apply(result);

        return result;
    }
}
