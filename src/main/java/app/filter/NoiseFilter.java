/*
 * Adds independent random noise to every channel of every pixel, scaled by amount and clamped to
 * 0..255. randomBetween is also shared as a random source by other filters.
 */
package app.filter;

public class NoiseFilter implements ImageFilter
{
    /**
     * Returns a uniform integer from the inclusive range between the bounds, given in either
     * order. For example, randomBetween(-255, 255) yields one of 511 values.
     */
    public static int randomBetween(int min, int max)
    {
        int lo = Math.min(min, max);
        int hi = Math.max(min, max);

        return lo + (int) (Math.random() * ((hi - lo) + 1));
    }

    public float amount = 0.2f;

    @Override
    public PixelImage apply(PixelImage image)
    {
        int w = image.width();
        int h = image.height();

        int r, g, b;
        int nr, ng, nb;

        // amount is converted to 15-bit fixed point, so 0.2 becomes 6553.
        int amt = (int) (amount * 32768);

        for(int x = 0; x < w; x++)
        {
            for(int y = 0; y < h; y++)
            {
                r = image.red(x, y);
                g = image.green(x, y);
                b = image.blue(x, y);

                // A zero amount leaves the pixel as read.
                if(amt != 0)
                {
                    // Example with amount 0.2: 6553 * 255 >> 15 = 50, and 6553 * -255 >> 15 = -51
                    // because the shift rounds down. Each channel therefore moves by at most about
                    // 51.
                    nr = amt * randomBetween(-255, 255);
                    ng = amt * randomBetween(-255, 255);
                    nb = amt * randomBetween(-255, 255);

                    nr = r + (nr >> 15);
                    ng = g + (ng >> 15);
                    nb = b + (nb >> 15);

                    if(nr > 255)
                        r = 255;
                    else if(nr < 0)
                        r = 0;
                    else
                        r = nr;

                    if(ng > 255)
                        g = 255;
                    else if(ng < 0)
                        g = 0;
                    else
                        g = ng;

                    if(nb > 255)
                        b = 255;
                    else if(nb < 0)
                        b = 0;
                    else
                        b = nb;
                }

                image.setPixel(x, y, r, g, b);
            }
        }

        return image;
    }
}
