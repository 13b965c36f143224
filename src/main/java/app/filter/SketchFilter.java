/*
 * Turns the image into a Sobel edge map drawn with a randomly tinted palette, so strong edges come
 * out bright and flat regions black. A 256-entry pen palette is built first, then a luma map of
 * the whole image, then each interior pixel is replaced by the pen chosen from its gradient
 * strength.
 */
package app.filter;

import android.graphics.Color;
import android.graphics.Paint;

public class SketchFilter implements ImageFilter
{
    private int luma(int r, int g, int b)
    {
        // The weights sum to 0.989, so white maps to 252.
        return (int) (0.299 * r + 0.58 * g + 0.11 * b);
    }

    private int clamp(int i)
    {
        return (i < 0) ? 0 : (i > 255) ? 255 : i;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        final int w = image.width();
        final int h = image.height();

        boolean[][] selection = null;

        // Initialize tone pens.
        final Paint[] pens = new Paint[256];

        // channel picks which component the bright half of the palette inverts: red for 1, green
        // for 2, blue for 3.
        int channel = 1;

        double randomSelect = Math.random();

        if(randomSelect > 0.33 && randomSelect < 0.66)
            channel = 2;
        else if(randomSelect > 0.66)
            channel = 3;

        for(int i = 255; i >= 0; i--)
        {
            int r = i;
            int g = i;
            int b = i;

            if(i > 127)
            {
                switch(channel)
                {
                    case 1: g = i; r = 255 - i; b = i; break;
                    case 2: r = i; g = 255 - i; b = i; break;
                    case 3: r = i; g = i; b = 255 - i; break;
                }
            }

            Paint pen = new Paint();
            pen.setColor(Color.rgb(r, g, b));
            // pens[255 - i] holds level i, so pens[0] is the brightest and pens[255] is black.
            // Levels above 127 have one channel flipped; for example, level 200 with channel 1
            // gives rgb(55, 200, 200).
            pens[255-i] = pen;
        }

        // Create the luma map of this image.
        int[][] lumas = new int[w][h];

        // The luma map is filled completely before the pass below writes into image, so those
        // writes never alter the gradients of neighbours.
        for(int y = 0; y < h; y++)
        {
            for(int x = 0; x < w; x++)
            {
                if(selection == null || selection[x][y])
                {
                    int r = image.red(x, y);
                    int g = image.green(x, y);
                    int b = image.blue(x, y);
                    lumas[x][y] = luma(r, g, b);
                }
            }
        }

        // Sobel GX and GY gradient kernels.
        final int GX[][] = { {-1, 0, 1}, {-2, 0, 2}, {-1, 0, 1} };
        final int GY[][] = { {-1, -2, -1}, {0, 0, 0}, {1, 2, 1} };

        // Apply Sobel.
        for(int y = 1; y < h - 1 ; y++)
        {
            // Skipping the outer row and column keeps every 3x3 window inside the image. The
            // one-pixel border keeps its original colors.
            for(int x = 1; x < w - 1; x++)
            {
                if(selection == null || selection[x][y])
                {
                    int sumX = 0;
                    int sumY = 0;

                    for(int wx = 0; wx < 3; wx++)
                    {
                        for(int wy = 0; wy < 3; wy++)
                        {
                            sumX += lumas[x + wx - 1][y + wy - 1] * GX[wx][wy];
                            sumY += lumas[x + wx - 1][y + wy - 1] * GY[wx][wy];
                        }
                    }

                    // |sumX| + |sumY| stands in for the gradient length. A hard edge from 0 to 252
                    // gives 252 * 4 = 1008.
                    int magnitude = Math.abs(sumX) + Math.abs(sumY);

                    // Magnitude 1008 clamps to 255, giving l = 0 and the brightest pen. Magnitude
                    // 0 gives l = 255 and black.
                    int l = 255 - clamp(magnitude);

                    image.setPixel(x, y, pens[l].getColor());
                }
            }
        }

        return image;
    }
}
