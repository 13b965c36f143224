package app.filter;

public class GridFilter implements ImageFilter
{
    int cellSize, lineOffset;

    public GridFilter(int cellSize, int lineOffset)
    {
        this.cellSize = (cellSize < 1) ? 1 : cellSize;
        this.lineOffset = lineOffset;
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        int w = image.width();
        int h = image.height();

        int or, og, ob;
        int tmp;

        for(int x = 0; x < w; x++)
        {
            for(int y = 0; y < h; y++)
            {
                or = (int) image.red(x, y);
                og = (int) image.green(x, y);
                ob = (int) image.blue(x, y);

                // Lines sit one pixel inside each cell edge. The first and last pixel along the
                // line are left out, so the corners stay unmarked.
                if((y - 1) % cellSize == 0 && (x % cellSize) > 0 && ((x + 1) % cellSize) > 0) {
                    // The top and right edges go darker and the bottom and left go lighter by
                    // lineOffset, which gives a bevel.
                    tmp = -lineOffset;              // Top.
                } else if((y + 2) % cellSize == 0 && (x % cellSize) > 0 && ((x + 1) % cellSize) > 0) {
                    tmp = lineOffset;               // Bottom.
                } else if((x - 1) % cellSize == 0 && (y % cellSize) > 0 && ((y + 1) % cellSize) > 0) {
                    tmp = lineOffset;               // Left.
                } else if((x + 2) % cellSize == 0 && (y % cellSize) > 0 && ((y + 1) % cellSize) > 0) {
                    tmp = -lineOffset;              // Right.
                } else {
                    tmp = 0;
                }

                // Clamped because the offset can push a channel outside 0..255.
                image.setPixel(x, y, PixelImage.clamp(or + tmp),
                        PixelImage.clamp(og + tmp),
                        PixelImage.clamp(ob + tmp));
            }
        }

        return image;
    }
}
