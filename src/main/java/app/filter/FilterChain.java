/*
 * Runs a fixed chain with parameters preset in the constructor: brightness and contrast, then
 * noise, then a blur of the noisy image, then a half-opacity blend using BlendMode.DIFF, then a
 * vignette.
 */
package app.filter;

public class FilterChain implements ImageFilter {
    private BrightnessContrastFilter brightnessContrast;
    private GradientBlurFilter blur;
    private BlendFilter blend;
    private DarkVignetteFilter vignette;
    private NoiseFilter noise;

    public FilterChain() {
        brightnessContrast = new BrightnessContrastFilter();
        blur = new GradientBlurFilter();
        blend = new BlendFilter();
        vignette = new DarkVignetteFilter();
        noise = new NoiseFilter();
        brightnessContrast.brightness = 0.05f;
        brightnessContrast.contrast = 0.50f;
        blend.opacity = 0.5f;
        blend.mode = BlendMode.DIFF;
        vignette.ratio = 0.60f;
        noise.amount = 0.02f;
    }

    @Override
    public PixelImage apply(PixelImage current) {
        PixelImage image = current;
        image = brightnessContrast.apply(image);
        image = noise.apply(image);
        final PixelImage blurred = blur.apply(image);
        // blend writes into its first argument, so the blurred image is the base and the unblurred
        // image is the applied layer.
        image = blend.blend(blurred, image);
        image = vignette.apply(image);
        return image;
    }
}
