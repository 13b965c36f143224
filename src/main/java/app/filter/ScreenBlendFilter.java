/*
 * Brightens the image with a screen blend of itself. A blurred, brightness- and contrast-adjusted
 * version is computed from the image and screened over a copy of the original.
 */
package app.filter;

public class ScreenBlendFilter implements ImageFilter
{
    BrightnessContrastFilter brightnessContrast;
    BlurFilter blur;

    public ScreenBlendFilter(int blurRadius, float brightness, float contrast)
    {
        this.brightnessContrast = new BrightnessContrastFilter();
        this.brightnessContrast.brightness = brightness;
        this.brightnessContrast.contrast = contrast;

        this.blur = new BlurFilter();
        this.blur.radius = blurRadius;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        // The copy keeps the input pixels, whatever blur and brightnessContrast do to image.
        PixelImage original = image.copy();

        int r, g, b;

        image = blur.apply(image);
        image = brightnessContrast.apply(image);

        for(int x = 0; x < image.width(); x++)
        {
            for(int y = 0; y < image.height(); y++)
            {
                r = original.red(x, y);
                g = original.green(x, y);
                b = original.blue(x, y);

                // Screen formula: the inverted channels are multiplied and inverted back, so for
                // inputs in 0..255 the result is never darker than either input. For example, 100
                // over 100 gives 255 - 155 * 155 / 255 = 161.
                r = 255 - (((255 - r) * (255 - image.red(x, y))) / 255);
                g = 255 - (((255 - g) * (255 - image.green(x, y))) / 255);
                b = 255 - (((255 - b) * (255 - image.blue(x, y))) / 255);

                image.setPixel(x, y, r, g, b);
            }
        }

        return image;
    }
}
