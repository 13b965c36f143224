package app.filter;

/**
 * Turns each pixel into a gray of equal red, green and blue, writing into the given image, which
 * is also returned.
 */
public class GrayscaleFilter implements ImageFilter
{
    @Override
    public PixelImage apply(PixelImage image)
    {
        int w = image.width();
        int h = image.height();

        int r, g, b, l;

        for(int x = 0; x < w; x++)
        {
            for(int y = 0; y < h; y++)
            {
                r = image.red(x, y);
                g = image.green(x, y);
                b = image.blue(x, y);

                // The weights add up to 1.0, so the gray level stays in 0..255. Example: r=100,
                // g=50, b=200 gives 30+29.5+22 = 81.
                l = (int) (r * 0.30 + g * 0.59 + b * 0.11);

                image.setPixel(x, y, l, l, l);
            }
        }

        return image;
    }
}
