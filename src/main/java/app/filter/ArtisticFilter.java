/*
 * Gives an image a noisy, green-tinted look with darkened edges. It runs three stages in a fixed
 * order: noise, a filter given a black-to-green gradient, then a vignette. The constructor
 * configures each stage once, so every call to apply reuses the same settings.
 */
package app.filter;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class ArtisticFilter implements ImageFilter
{
    private NoiseFilter noise;
    private BlendFilter blend;
    private DarkVignetteFilter vignette;
    private GradientBlurFilter colorMap;

    public ArtisticFilter()
    {
        noise = new NoiseFilter();
        noise.amount = 0.15f;

        blend = new BlendFilter();

        vignette = new DarkVignetteFilter();
        vignette.ratio = 1f;

        List<Integer> gradientColors = new ArrayList<>();
        gradientColors.add(Color.BLACK);
        gradientColors.add(Color.GREEN);

        colorMap = new GradientBlurFilter();
        colorMap.gradient = new ColorGradient(gradientColors);
        colorMap.amount = 0.2f;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        PixelImage result = noise.apply(image);
        result = colorMap.apply(result);
        result = vignette.apply(result);

        return result;
    }
}
