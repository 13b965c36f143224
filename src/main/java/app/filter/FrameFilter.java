/*
 * Draws a bevelled frame of the given width in place. Pixels in the left and top bands are mixed
 * towards light yellow tints, and those in the right and bottom bands towards dark blue tints.
 * Pixels outside every band are left alone.
 */
package app.filter;

import android.graphics.Color;

public class FrameFilter implements ImageFilter
{
    int width;

    public FrameFilter(int width)
    {
        // Widths below 1 are raised to 1.
        this.width = (width < 1) ? 1 : width;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        int w = image.width();
        int h = image.height();

        int or, og, ob;
        int tint;

        for(int x = 0; x < w; x++)
        {
            for(int y = 0; y < h; y++)
            {
                or = image.red(x, y);
                og = image.green(x, y);
                ob = image.blue(x, y);

                // The left band's row range narrows by one per column, so its corners meet the top
                // and bottom bands on a diagonal. Bands are tested left, top, right, bottom, and
                // the first match wins.
                if(x < width && y < h - x && y >= x) {
                    tint = Color.rgb(255, 255, 65);
                } else if(y < width && x < w - y && x >= y) {
                    tint = Color.rgb(255, 255, 120);
                } else if(x > w - width && y >= w - x && y < h + x - w) {
                    tint = Color.rgb(0, 0, 65);
                } else if(y > h - width) {
                    tint = Color.rgb(0, 0, 120);
                } else {
                    // The pixel lies in no band, so it keeps its color.
                    continue;
                }

                // Each channel of tint is mixed in at 20/255 weight: the light colors raise the
                // left and top edges, the dark ones sink the right and bottom.
                image.setPixel(x, y,
                        (or * 235 + (Color.red(tint) * 20)) / 255,
                        (og * 235 + (Color.green(tint) * 20)) / 255,
                        (ob * 235 + (Color.blue(tint) * 20)) / 255);
            }
        }

        return image;
    }
}
