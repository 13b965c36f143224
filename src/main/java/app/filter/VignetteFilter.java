package app.filter;

public class VignetteFilter implements ImageFilter
{
    public int red, green, blue;
    public float strength = 1f;

    public VignetteFilter(int color)
    {
        // Takes the RGB bytes from a packed ARGB int. Alpha is ignored.
        red   = (color & 0x00FF0000) >> 16;
        green = (color & 0x0000FF00) >>  8;
        blue  = (color & 0x000000FF);
    }

    @Override
    public PixelImage apply(PixelImage image)
    {
        int w = image.width();
        int h = image.height();

        // Precision for the scaling ratio
        int sprec = (1 << 15);
        // Ratio of the short side to the long side in 15-bit fixed point. Example: w=400, h=200
        // gives 16384.
        int sratio = (w > h) ? sprec * h / w : sprec * w / h;

        int cx = w >> 1;
        int cy = h >> 1;
        int dStart = cx * cx + cy * cy;
        // Algebraically this is dStart*strength. With strength 1 the tint is full at the corners.
        int dEnd = dStart - (int) (dStart * (1 - strength));

        int x, y;
        int nr, ng, nb;
        int dx, dy;
        int d;

        PixelImage copy = image.copy();

        for(x = 0; x < w; x++)
        {
            for(y = 0; y < h; y++)
            {
                dx = cx - x;
                dy = cy - y;

                // The long axis is scaled down, so the falloff is round and not stretched.
                if(w > h) {
                    dx = (dx * sratio) >> 15;
                } else {
                    dy = (dy * sratio) >> 15;
                }

                d = dx * dx + dy * dy;

                // The tint grows with the squared distance from the center: black at the center,
                // the full vignette color at dEnd and beyond.
                nr = (int)((float) d / dEnd * red);
                ng = (int)((float) d / dEnd * green);
                nb = (int)((float) d / dEnd * blue);

                nr = (nr > red) ? red : (nr < 0) ? 0 : nr;
                ng = (ng > green) ? green : (ng < 0) ? 0 : ng;
                nb = (nb > blue) ? blue : (nb < 0) ? 0 : nb;

                image.setPixel(x, y, nr, ng, nb);
            }
        }

        // The image now holds only the vignette layer. The blend adds it to the saved copy of the
        // input, so the black centre leaves the photo as it was.
        BlendFilter blend = new BlendFilter();
        blend.mode = 1; // add
        image = blend.blend(copy, image);

        return image;
    }

}
