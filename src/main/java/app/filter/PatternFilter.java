/*
 * Doubles one colour channel per pixel, choosing the channel from a tiled pattern of codes. The
 * constructor picks a code table for modes 0 to 2 and turns any other mode into 3 with a 75-entry
 * table. apply finds the pixel's position within that mode's tile, reads the code there (0 red, 1
 * green, 2 blue) and doubles that channel with clamping, in place.
 */
package app.filter;

public class PatternFilter implements ImageFilter {
    private int[] indices = null;
    private int mode;

    public PatternFilter(int mode) {
        this.mode = mode;

        switch (this.mode) {
            case 0:
                // This 12-entry table is read as 2 wide by 6 tall.
                indices = new int[]{
                        0, 1, 0, 2, 1, 2,
                        1, 0, 2, 0, 2, 1
                };
                break;

            case 1:
                indices = new int[]{
                        0, 1, 2
                };
                break;

            case 2:
                indices = new int[]{
                        0, 1, 2,
                        2, 0, 1,
                        1, 2, 0
                };
                break;

            default:
                this.mode = 3;
                indices = new int[]{
                        0, 1, 2, 0, 0, 1, 1, 1, 2, 0, 0, 1, 2, 2, 2, 0, 0, 1,
                        2, 0, 0, 1, 1, 1, 2, 2, 0, 1, 2, 2, 0, 0, 0, 1, 2, 2,
                        0, 1, 1, 1, 2, 2, 0, 1, 2, 2, 0, 0, 0, 1, 1, 2, 0, 1,
                        1, 2, 2, 2, 0, 1, 1, 2, 0, 0, 0, 1, 1, 2, 0, 1, 1, 2,
                        2, 2, 0
                };
                break;
        }
    }

    @Override
    public PixelImage apply(PixelImage image) {
        // At each mode index, width times height equals that mode's table length: 2x6 = 12, 1x3 =
        // 3, 3x3 = 9 and 5x15 = 75.
        int[] tileWidths =      {2, 1, 3, 5};
        int[] tileHeights =     {6, 3, 3, 15};

        for (int i = 0; i < image.width(); ++i) {
            for (int j = 0; j < image.height(); ++j) {
                int red = image.red(i, j);
                int green = image.green(i, j);
                int blue = image.blue(i, j);

                // Any mode other than 0 to 2 was set to 3 above, the entry that matches the
                // 75-entry default table (5x15).
                int tileWidth = tileWidths[mode];
                int tileHeight = tileHeights[mode];

                // Tiles are read row by row. In mode 2 at (4, 7), the row is 7 % 3 = 1 and the
                // column is 4 % 3 = 1, giving index 4, code 0, so red is doubled.
                int patternIndex = (j % tileHeight) * tileWidth + (i % tileWidth);
                int indexCode = indices[patternIndex];

                if (indexCode == 0) {
                    red = MathUtil.clamp(red * 2);
                }

                if (indexCode == 1) {
                    green = MathUtil.clamp(green * 2);
                }

                if (indexCode == 2) {
                    blue = MathUtil.clamp(blue * 2);
                }

                image.set(i, j, red, green, blue);
            }
        }

        return image;
    }
}
