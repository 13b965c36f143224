/*
 * Adds a colored glow. A Bloom pass runs on a copy of the image, and the result is mixed over the
 * original with a normal blend at 25% opacity.
 */
package app.filter;

import java.util.List;

public class GlowFilter implements ImageFilter
{
    public boolean enabled = false;
    public float radius = 40;
    /**
     * Public so callers can change opacity or mode later, since apply reads it at call time.
     */
    public BlendFilter blend;

    private Bloom glow;

    public GlowFilter()
    {
        blend = new BlendFilter();
        blend.opacity = 0.25f;
        blend.mode = BlendMode.NORMAL;

        enabled = true;

        List<Integer> gradientColors = ColorGradient.preset().colors;

        // enabled was just set to true, so this branch always runs. The last preset color is
        // dropped and the whole preset appended, so the gradient runs through the preset twice.
        if(enabled)
        {
            gradientColors.remove(gradientColors.size() - 1);
            gradientColors.addAll(ColorGradient.preset().colors);
        }

        glow = new Bloom();
        // The radius is copied once here, so changing radius after construction does not reach the
        // glow.
        glow.radius = this.radius;
        glow.gradient = new ColorGradient(gradientColors);
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        PixelImage glowImage = glow.apply(image.copy());

        // Mix the original image with the glowing copy.
        return blend.blend(image, glowImage);
    }
}
