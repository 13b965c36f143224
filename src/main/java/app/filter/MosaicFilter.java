/*
 * Pixelates the image in place into 4x4 blocks. averageBlock derives each block's color, and
 * fillBlock writes it over the whole block. Blocks at the right and bottom edges are cut to the
 * pixels inside the image.
 */
package app.filter;

public class MosaicFilter implements ImageFilter
{
    private int blockSize = 4;

    private int averageBlock(PixelImage image, int sx, int sy, int size)
    {
        // a stays -1, so a << 24 fills the top byte with 0xFF, an opaque alpha. The -1 in r, g and
        // b marks that no pixel has been seen yet.
        int a = -1, r = -1, g = -1, b = -1;

        for(int x = sx; x < sx + size; x++)
        {
            for(int y = sy; y < sy + size; y++)
            {
                if(x < image.width() && y < image.height())
                {
                    // Each new pixel is averaged with the running value, so later pixels weigh
                    // more. Reds 100, 0, 0, 0 give 100, 50, 25, 12.
                    if(r == -1)
                        r = image.red(x, y);
                    else
                        r = (r + image.red(x, y)) / 2;

                    if(g == -1)
                        g = image.green(x, y);
                    else
                        g = (g + image.green(x, y)) / 2;

                    if(b == -1)
                        b = image.blue(x, y);
                    else
                        b = (b + image.blue(x, y)) / 2;
                }
            }
        }

        // Packs the channels as ARGB. apply only passes block corners inside the image, so each -1
        // in r, g and b is replaced before this line.
        return (a << 24) + (r << 16) + (g << 8) + b;
    }

    private void fillBlock(PixelImage image, int sx, int sy, int size, int pixel)
    {
        // The bounds test trims blocks that overhang the right or bottom edge.
        for(int x = sx; x < sx + size; x++)
        {
            for(int y = sy; y < sy + size; y++)
            {
                if(x < image.width() && y < image.height())
                    image.setPixel(x, y, pixel);
            }
        }
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        for(int x = 0; x < image.width(); x += blockSize)
        {
            for(int y = 0; y < image.height(); y += blockSize)
            {
                // Blocks never overlap, so filling one does not change the pixels a later block
                // averages.
                int pixel = averageBlock(image, x, y, blockSize);
                fillBlock(image, x, y, blockSize, pixel);
            }
        }

        return image;
    }
}
