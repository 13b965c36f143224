/*
 * Shifts each row horizontally by its own random amount. Colors are sampled from an untouched
 * copy, and columns shifted past an edge repeat the edge pixel through clamping.
 */
package app.filter;

/**
 * Jittered filter generating a glitchy scanline effect on image.
 */
public class JitterFilter implements ImageFilter
{
    int maxOffset;

    public JitterFilter(int maxOffset)
    {
        // The row shift is a random value modulo maxOffset, so it lies strictly between -maxOffset
        // and maxOffset.
        this.maxOffset = maxOffset < 2 ? 2 : maxOffset;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        int w = image.width();
        int h = image.height();
        int offset = 0, fixedOffset = 0;

        PixelImage copy = image.copy();

        for(int y = 0; y < h; y++)
        {
            for(int x = 0; x < w; x++)
            {
                // The shift is drawn once per row at x == 0, which relies on x being the inner
                // loop.
                if(x == 0)
                {
                    // New row.
                    offset = NoiseFilter.randomBetween(-255, 255) % maxOffset;

                    // sign is -1, 0 or 1. Only 1 keeps offset's sign; the other two flip it.
                    int sign = NoiseFilter.randomBetween(-255, 255) % 2;

                    fixedOffset = ((sign > 0) ? 1 : -1) * offset;
                }

                int textureX = MathUtil.clamp(x + fixedOffset, 0, w - 1);
                int textureY = y;

                image.setPixel(x, y, copy.red(textureX, textureY),
                        copy.green(textureX, textureY),
                        copy.blue(textureX, textureY));
            }
        }

        return image;
    }
}
