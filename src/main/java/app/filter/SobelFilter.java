/*
 * Replaces interior pixels with an inverted grey edge strength. It first fills a luma matrix for
 * the whole image, then applies the 3x3 Sobel kernels at each interior pixel and writes 255 minus
 * the clamped sum of absolute gradients. Flat areas become white and strong edges dark, and the
 * one-pixel border keeps its colours. Gradients read only the matrix, which is complete before any
 * pixel is written.
 */
package app.filter;

import android.graphics.Color;
import android.graphics.Paint;

public class SobelFilter implements ImageFilter {
    /**
     * The weights sum to 0.989, so white gives (int) 252.2 = 252.
     */
    private int luma(int r, int g, int b) {
        return (int) (0.299 * r + 0.58 * g + 0.11 * b);
    }

    @Override
    public PixelImage apply(PixelImage image) {
        int width = image.width();
        int height = image.height();

        boolean[][] mask = null;
        // Entry i holds the grey Color.rgb(i, i, i); it serves as a lookup from level to colour.
        Paint[] paints = new Paint[256];

        for (int i = 0; i <= 255; ++i) {
            Paint p = new Paint();
            p.setColor(Color.rgb(i, i, i));
            paints[i] = p;
        }

        int m = 3;
        int n = 3;

        int h = m / 2;
        int k = n / 2;

        // The matrix is indexed [x][y].
        int[][] gsMatrix = new int[width][height];

        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                if (mask != null && !mask[j][i]) {
                    continue;
                }

                gsMatrix[j][i] = luma(image.red(j, i), image.green(j, i), image.blue(j, i));
            }
        }

        for (int i = 1; i < height - 1; ++i) {
            for (int j = 1; j < width - 1; ++j) {
                if (mask != null && !mask[j][i]) {
                    continue;
                }

                // gx sums the row below minus the row above, weighted 1, 2, 1 across columns. gy
                // sums the left column minus the right column with the same weights.
                int gx = 0;
                gx -= gsMatrix[j - h][i - k];
                gx += gsMatrix[j - h][i - k + 2];
                gx -= gsMatrix[j - h + 1][i - k] * 2;
                gx += gsMatrix[j - h + 1][i - k + 2] * 2;
                gx -= gsMatrix[j - h + 2][i - k];
                gx += gsMatrix[j - h + 2][i - k + 2];

                int gy = gsMatrix[j - h][i - k];
                gy += gsMatrix[j - h][i - k + 1] * 2;
                gy += gsMatrix[j - h][i - k + 2];
                gy -= gsMatrix[j - h + 2][i - k];
                gy -= gsMatrix[j - h + 2][i - k + 1] * 2;
                gy -= gsMatrix[j - h + 2][i - k + 2];

                // For gx = 100 and gy = -80 the sum is 180, so the pixel becomes grey 75.
                image.set(j, i, paints[255 - PixelImage.clamp((Math.abs(gx) + Math.abs(gy)))].getColor());
            }
        }

        return image;
    }
}
