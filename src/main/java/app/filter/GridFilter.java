/*
 * Presses a grid of square cells into the image in place. Inside each cell, one-pixel lines just
 * inside its borders are shifted by lineOffset: the top and right lines by -lineOffset, the bottom
 * and left by +lineOffset. Each channel is passed through PixelImage.clamp.
 */
package app.filter;

public class GridFilter implements ImageFilter
{
    int cellSize, lineOffset;

    public GridFilter(int cellSize, int lineOffset)
    {
        // A cell size of at least 1 keeps the modulo tests from dividing by zero.
        this.cellSize = (cellSize < 1) ? 1 : cellSize;
        this.lineOffset = lineOffset;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        int w = image.width();
        int h = image.height();

        int or, og, ob;
        int offset;

        for(int x = 0; x < w; x++)
        {
            for(int y = 0; y < h; y++)
            {
                or = image.red(x, y);
                og = image.green(x, y);
                ob = image.blue(x, y);

                // With cellSize 8, the top line is row 1 of each cell and the bottom line row 6,
                // both spanning columns 1..6. The left and right lines are columns 1 and 6 over
                // rows 1..6. Where lines meet, the first matching branch wins. A cellSize below 3
                // matches no branch, so the image is unchanged.
                if((y - 1) % cellSize == 0 && (x % cellSize) > 0 && ((x + 1) % cellSize) > 0) {
                    offset = -lineOffset;              // Top.
                } else if((y + 2) % cellSize == 0 && (x % cellSize) > 0 && ((x + 1) % cellSize) > 0) {
                    offset = lineOffset;               // Bottom.
                } else if((x - 1) % cellSize == 0 && (y % cellSize) > 0 && ((y + 1) % cellSize) > 0) {
                    offset = lineOffset;               // Left.
                } else if((x + 2) % cellSize == 0 && (y % cellSize) > 0 && ((y + 1) % cellSize) > 0) {
                    offset = -lineOffset;              // Right.
                } else {
                    offset = 0;
                }

                image.setPixel(x, y, PixelImage.clamp(or + offset),
                        PixelImage.clamp(og + offset),
                        PixelImage.clamp(ob + offset));
            }
        }

        return image;
    }
}
