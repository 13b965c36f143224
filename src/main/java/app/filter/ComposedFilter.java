package app.filter;

/**
 * A gradient blur glow-blended at 0.7 opacity over the original, then vignetted with ratio 0.7.
 */
public class ComposedFilter implements ImageFilter {
    @Override
    public PixelImage apply(PixelImage img) {
        BlurFilter2 blurF = new BlurFilter2(ColorGradient.defaultGradient());
        blurF.radius = 0.15f;

        BlendFilter blend1 = new BlendFilter();
        blend1.opacity = 0.7f;
        blend1.mode = BlendMode.GLOW;

        // The original is copied first because blurF.apply may change img in place.
        PixelImage out = blend1.blend(img.copy(), blurF.apply(img));

        VignetteFilter2 vignette = new VignetteFilter2();
        vignette.ratio = 0.7f;

        out = vignette.apply(out);

        return out;
    }
}
