/*
 * Warps an image by inverse mapping. apply copies the input into source, asks mapCoords for the
 * source point of each output pixel, samples it bilinearly from the four surrounding pixels and
 * writes into the input image. Subclasses override mapCoords, which reads source, so it may run
 * only inside apply after the copy.
 */
package app.filter.warp;

import app.filter.ImageFilter;
import app.filter.PixelImage;

import android.graphics.Color;

public class WarpFilter implements ImageFilter
{
    PixelImage source;

    WarpFilter() {}

    static int interpolate(double xRatio, double yRatio, int[] pixels) {
        // Corners are top-left, top-right, bottom-left and bottom-right. Only the RGB bits are
        // read, so a -1 for an out-of-bounds corner counts as 255 per channel, and Color.rgb
        // returns an opaque colour.
        int[] a = { (pixels[0]&0xFF0000) >> 16, (pixels[0]&0xFF00) >> 8, pixels[0]&0xFF };
        int[] b = { (pixels[1]&0xFF0000) >> 16, (pixels[1]&0xFF00) >> 8, pixels[1]&0xFF };
        int[] c = { (pixels[2]&0xFF0000) >> 16, (pixels[2]&0xFF00) >> 8, pixels[2]&0xFF };
        int[] d = { (pixels[3]&0xFF0000) >> 16, (pixels[3]&0xFF00) >> 8, pixels[3]&0xFF };

        int[] pixel = new int[3];

        for (int i = 0; i < 3; i++) {
            // Interpolate in x direction
            double m = a[i] + (b[i] - a[i]) * xRatio;
            double n = c[i] + (d[i] - c[i]) * xRatio;
            // Interpolate in y:
            pixel[i] = (int) (m + (n - m) * yRatio);
            pixel[i] = PixelImage.clamp(pixel[i]);
        }
        return Color.rgb(pixel[0], pixel[1], pixel[2]);
    }

    double[] mapCoords(int x, int y, double px, double py) {
        return new double[] { px, py };
    }

    @Override
    public PixelImage apply(PixelImage applied) {
        int w = applied.getWidth(), h = applied.getHeight();

        source = applied.copy();

        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                double[] coords = mapCoords(x, y, 0.0, 0.0);
                double xx = coords[0], yy = coords[1];
                int c = -1;
                if (xx > -1 && xx < w && yy > -1 && yy < h) {
                    // A cast truncates toward zero, so a point in (-1, 0) is moved to -1 to get
                    // the right neighbour pair; e.g. xx -0.25 gives xx0 -1 and ratio 0.75, with
                    // the out-of-range neighbours read as -1.
                    double xs = (xx < 0 ? -1.0 : xx), ys = (yy < 0 ? -1.0 : yy);
                    int xx0 = (int)xs, yy0 = (int)ys;
                    int xx1 = xx0 + 1, yy1 = yy0 + 1;
                    int i1 = (inBounds(w, h, xx0, yy0) ? source.getPixel(xx0, yy0) : -1), i2 = (inBounds(w, h, xx1, yy0) ? source.getPixel(xx1, yy0) : -1);
                    int j1 = (inBounds(w, h, xx0, yy1) ? source.getPixel(xx0, yy1) : -1), j2 = (inBounds(w, h, xx1, yy1) ? source.getPixel(xx1, yy1) : -1);
                    c = interpolate(
                            xx - xx0,
                            yy - yy0,
                            new int[] { i1,i2,j1,j2 });
                }
                applied.setPixel(x, y, c);
            }
        }
        return applied;
    }

    boolean inBounds(int width, int height, int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height;
    }
}
