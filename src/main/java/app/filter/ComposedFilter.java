/*
 * Blurs the image through the default gradient and glow-blends that blur at 0.7 opacity over a
 * copy of the input. It then darkens the result's edges with a vignette whose ratio is 0.7, so the
 * vignette is applied last.
 */
package app.filter;

public class ComposedFilter implements ImageFilter {
    @Override
    public PixelImage apply(PixelImage img) {
        GradientBlurFilter blur = new GradientBlurFilter(ColorGradient.defaultGradient());
        blur.radius = 0.15f;

        BlendFilter blend = new BlendFilter();
        blend.opacity = 0.7f;
        blend.mode = BlendMode.GLOW;

        // The original is copied first because blur.apply may change img in place.
        PixelImage out = blend.blend(img.copy(), blur.apply(img));

        DarkVignetteFilter vignette = new DarkVignetteFilter();
        vignette.ratio = 0.7f;

        out = vignette.apply(out);

        return out;
    }
}
