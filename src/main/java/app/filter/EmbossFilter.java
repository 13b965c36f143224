/*
 * Embosses the image in place. Each pixel becomes its difference from its right-hand neighbour,
 * offset to mid-gray 128 and clamped to 0..255.
 */
package app.filter;

public class EmbossFilter implements ImageFilter
{
    @Override
    public PixelImage apply(PixelImage image)
    {
        int tr, tg, tb;

        // Stops one column short so x + 1 stays in range, and the last column keeps its colors.
        // Columns go left to right, so the neighbour read is still unmodified.
        for(int x = 0; x < image.width() - 1; x++)
        {
            for(int y = 0; y < image.height(); y++)
            {
                // Example: 200 - 100 + 128 = 228. Equal neighbours give flat gray 128.
                tr = image.red(x, y) - image.red(x + 1, y) + 128;
                tg = image.green(x, y) - image.green(x + 1, y) + 128;
                tb = image.blue(x, y) - image.blue(x + 1, y) + 128;

                if(tr > 255) tr = 255;
                if(tr < 0) tr = 0;

                if(tg > 255) tg = 255;
                if(tg < 0) tg = 0;

                if(tb > 255) tb = 255;
                if(tb < 0) tb = 0;

                image.setPixel(x, y, tr, tg, tb);
            }
        }

        return image;
    }
}
