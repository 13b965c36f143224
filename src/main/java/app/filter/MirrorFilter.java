/*
 * Mirrors a band of the image in place across an axis placed at a fraction of the height or width.
 * Source rows or columns on one side of the axis are written onto the other side, reading from a
 * copy.
 */
package app.filter;

public class MirrorFilter implements ImageFilter
{
    /**
     * true reflects rows across a horizontal axis; false reflects columns across a vertical one.
     */
    public boolean horizontal = true;
    /**
     * Axis position as a fraction of the height, or of the width when horizontal is false.
     */
    public float position = 0.5f;

    public MirrorFilter(boolean horizontal)
    {
        this.horizontal = horizontal;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        int h = image.height();
        int w = image.width();

        // Sources come from this copy, so rows already written are never read back.
        PixelImage copy = image.copy();

        int mirrorX, mirrorY;

        if(horizontal)
        {
            int y0 = (int) (position * h);

            int sy, ey;

            // Example with h = 100: position 0.7 gives y0 = 70, so rows 40..69 above the axis are
            // copied onto rows 99..70. Position 0.5 gives y0 = 50, so rows 50..99 are copied onto
            // rows 49..0.
            if(position > 0.5f) {
                sy = y0 - (h - y0);
                ey = y0;
            } else {
                sy = y0;
                ey = y0 + y0;
            }

            sy = (sy < 0) ? 0 : sy;

            for(int y = sy; y < ey && y < h; y++)
            {
                // Reflects about the boundary between rows y0 - 1 and y0, so row y0 lands on y0 -
                // 1.
                mirrorY = -y + y0 * 2 - 1;

                mirrorY = (mirrorY < 0) ? 0 : ((mirrorY >= h) ? h - 1 : mirrorY);

                for(int x = 0; x < w; x++)
                {
                    image.setPixel(x, mirrorY,
                            copy.red(x, y),
                            copy.green(x, y),
                            copy.blue(x, y));
                }
            }
        }
        else
        {
            // Same scheme along x: the band of columns on one side of x0 is reflected onto the
            // other, with mirrorX = 2 * x0 - 1 - x.
            int x0 = (int) (position * w);

            int sx, ex;

            if(position > 0.5f) {
                sx = x0 - (w - x0);
                ex = x0;
            } else {
                sx = x0;
                ex = x0 + x0;
            }

            sx = (sx < 0) ? 0 : sx;

            for(int x = sx; x < ex && x < w; x++)
            {
                mirrorX = -x + x0 * 2 - 1;

                mirrorX = (mirrorX < 0) ? 0 : ((mirrorX >= w) ? w - 1 : mirrorX);

                for(int y = 0; y < h; y++)
                {
                    image.setPixel(mirrorX, y,
                            copy.red(x, y),
                            copy.green(x, y),
                            copy.blue(x, y));
                }
            }
        }


        return image;
    }
}
