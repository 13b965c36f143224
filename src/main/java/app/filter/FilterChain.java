package app.filter;

public class FilterChain implements ImageFilter {
    private BrightnessContrastFilter warp;
    private BlurFilter2 blur;
    private BlendFilter blend;
    private VignetteFilter2 contrast;
    private NoiseFilter noise;

    public FilterChain() {
        warp = new BrightnessContrastFilter();
        blur = new BlurFilter2();
        blend = new BlendFilter();
        contrast = new VignetteFilter2();
        noise = new NoiseFilter();
        warp.brightness = 0.05f;
        warp.contrast = 0.50f;
        blend.opacity = 0.5f;
        blend.mode = BlendMode.DIFF;
        contrast.ratio = 0.60f;
        noise.amount = 0.02f;
    }

    @Override
    public PixelImage apply(PixelImage current) {
        // The filters modify the image in place, so current is changed as well as returned.
        PixelImage image = current;
        image = warp.apply(image);
        image = noise.apply(image);
        final PixelImage p2 = blur.apply(image);
        // The blurred image receives the result; the unblurred image is the applied layer.
        image = blend.blend(p2, image);
        image = contrast.apply(image);
        return image;
    }
}
