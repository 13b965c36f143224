/*
 * Scatters pixels in place. Each pixel takes the color of a pixel a random distance below spread
 * away along the diagonal, read from an unmodified copy.
 */
package app.filter;

public class ScatterFilter implements ImageFilter
{
    public int spread = 3;

    @Override
    public PixelImage apply(PixelImage image)
    {

        int w = image.width();
        int h = image.height();

        int x2, y2;
        int off;

        PixelImage copy = image.copy();

        for(int x = 0; x < w; x++)
        {
            for(int y = 0; y < h; y++)
            {
                // off lies in 0..spread-1, so spread must be positive; zero would divide by zero.
                off = NoiseFilter.randomBetween(1, 10000) % spread;

                // Near the right or bottom edge the offset flips direction. If neither direction
                // fits, the coordinate stays.
                x2 = (x + off < w) ? x + off : (x - off >= 0) ? x - off : x;
                y2 = (y + off < h) ? y + off : (y - off >= 0) ? y - off : y;

                image.setPixel(x, y, copy.red(x2, y2), copy.green(x2, y2), copy.blue(x2, y2));
            }
        }

        return image;
    }
}
