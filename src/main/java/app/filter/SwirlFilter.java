/*
 * Remaps pixels inside a disc around a chosen centre. Each pixel samples a point on its own ray
 * through the centre, at a distance scaled by a factor that grows with closeness to the centre.
 * The sample is taken bilinearly from a copy of the image, and pixels outside the disc are copied
 * unchanged.
 */
package app.filter;

public class SwirlFilter implements ImageFilter
{
    /**
     * Disc radius as a fraction of the shorter side.
     */
    public float radius = 0.5f;
    public float strength = 1.5f;
    /**
     * Centre as fractions of the width and height.
     */
    public Point2 center = new Point2(0.5f, 0.5f);

    @Override
    public PixelImage apply(PixelImage image)
    {
        int w = image.width();
        int h = image.height();

        int cx = (int)(w * center.x);
        int cy = (int)(h * center.y);

        float max = Math.min(w, h) * radius;
        float r, rn, falloff;
        float xx, yy, xf, yf;
        int ax, ay, bx, by;
        int ar, ag, ab, br, bg, bb, cr, cg, cb, dr, dg, db;
        float nr, ng, nb;

        PixelImage copy = image.copy();

        for(int x = 0; x < w; x++)
        {
            for(int y = 0; y < h; y++)
            {
                r = (float) Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy));
                rn = r / max;

                // falloff is 1 at the centre, 0 at distance max and negative beyond. Only positive
                // values are remapped.
                falloff = 1 - rn;

                if(falloff > 0)
                {
                    // At the centre with strength 1.5, a = -0.5, so the sample comes from the
                    // opposite side at half the distance. Near the rim a approaches 1, which meets
                    // the untouched area smoothly. Example on a 200x200 image with default
                    // settings: pixel (150, 100) has falloff 0.5 and a = 0.625, so it samples x =
                    // 131.25.
                    float a = 1 - falloff * (strength * falloff);

                    xx = a * (x - cx) + cx;
                    yy = a * (y - cy) + cy;

                    // interpolation

                    ax = (int) xx;
                    xf = xx - ax;
                    // The next column is used only when there is a fractional part. The clamping
                    // below keeps all four corners inside the image.
                    bx = (xf > 0) ? ax + 1 : ax;

                    ay = (int) yy;
                    yf = yy - ay;
                    by = (yf > 0) ? ay + 1 : ay;

                    ax = (ax < 0) ? 0 : ((ax >= w) ? w - 1 : ax);
                    bx = (bx < 0) ? 0 : ((bx >= w) ? w - 1 : bx);
                    ay = (ay < 0) ? 0 : ((ay >= h) ? h - 1 : ay);
                    by = (by < 0) ? 0 : ((by >= h) ? h - 1 : by);

                    ar = copy.red(ax, ay);
                    ag = copy.green(ax, ay);
                    ab = copy.blue(ax, ay);

                    br = copy.red(bx, ay);
                    bg = copy.green(bx, ay);
                    bb = copy.blue(bx, ay);

                    cr = copy.red(bx, by);
                    cg = copy.green(bx, by);
                    cb = copy.blue(bx, by);

                    dr = copy.red(ax, by);
                    dg = copy.green(ax, by);
                    db = copy.blue(ax, by);

                    // Bilinear weights sum to 1. With xf 0.25 and yf 0, the result is 0.75 of a
                    // plus 0.25 of b.
                    nr = (ar * (1 - yf) * (1 - xf) + br * (1 - yf) * xf + cr * yf * xf + dr * yf * (1 - xf));
                    ng = (ag * (1 - yf) * (1 - xf) + bg * (1 - yf) * xf + cg * yf * xf + dg * yf * (1 - xf));
                    nb = (ab * (1 - yf) * (1 - xf) + bb * (1 - yf) * xf + cb * yf * xf + db * yf * (1 - xf));
                }
                else
                {
                    nr = copy.red(x, y);
                    ng = copy.green(x, y);
                    nb = copy.blue(x, y);
                }

                image.setPixel(x, y, (int) nr, (int) ng, (int) nb);
            }
        }

        return image;
    }
}
