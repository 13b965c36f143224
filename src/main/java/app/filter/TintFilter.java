package app.filter;

import java.util.ArrayList;
import java.util.List;

/**
 * Blurs through a gradient from the default color to black, then tint-blends that result over
 * the image at 0.8 opacity.
 */
public class TintFilter implements ImageFilter {
    private GradientBlurFilter blur = new GradientBlurFilter();
    private BlendFilter blend = new BlendFilter();

    public TintFilter() {
        List<Integer> colors = new ArrayList<>();
        colors.add(ColorUtil.defaultColor());
        colors.add(0xFF000000);

        blur.gradient = new ColorGradient(colors);

        blend.mode = BlendMode.TINT;
        blend.opacity = 0.80f;
    }

    @Override
    public PixelImage apply(PixelImage image) {
        PixelImage out = blur.apply(image);
        return blend.blend(image, out);
    }
}
