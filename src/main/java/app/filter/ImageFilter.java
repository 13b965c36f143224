package app.filter;

/**
 * An effect on a PixelImage. Most filters change the image in place and return it; callers always
 * use the returned image.
 */
public interface ImageFilter {
    /**
     * The result may be the argument itself, already changed.
     */
    PixelImage apply(PixelImage image);
}
