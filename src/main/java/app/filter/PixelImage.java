package app.filter;

import android.graphics.Bitmap;

/**
 * Packed ARGB pixels of a bitmap, row by row (index y * width + x), with a bitmap of its own that
 * process() writes them into. The source bitmap is never changed. Channels are 0..255; the
 * five-argument setters mask each channel with 0xFF and keep the pixel's alpha.
 */
public class PixelImage {
    public Bitmap bitmap;
    public int[] pixels;
    private final int width;
    private final int height;

    public PixelImage(Bitmap source) {
        width = source.getWidth();
        height = source.getHeight();
        // A mutable ARGB_8888 copy, so process() can write into it while the source bitmap stays
        // as it was.
        bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    private PixelImage(PixelImage other) {
        width = other.width;
        height = other.height;
        // The copy gets a blank bitmap; it shows the pixels only after process() runs on the copy.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Cloned so writes to one image's pixels never reach the other.
        pixels = other.pixels.clone();
    }

    public static int clamp(int value) {
        return value < 0 ? 0 : value > 255 ? 255 : value;
    }

    /**
     * An independent image with the same pixels.
     */
    public PixelImage copy() {
        return new PixelImage(this);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    public int getPixel(int x, int y) {
        // Only the array bounds are checked; an x past the row end reads the next row.
        return pixels[y * width + x];
    }

    public int getRed(int x, int y) {
        return (getPixel(x, y) >> 16) & 0xFF;
    }

    public int getGreen(int x, int y) {
        return (getPixel(x, y) >> 8) & 0xFF;
    }

    public int getBlue(int x, int y) {
        return getPixel(x, y) & 0xFF;
    }

    public int red(int x, int y) {
        return getRed(x, y);
    }

    public int green(int x, int y) {
        return getGreen(x, y);
    }

    public int blue(int x, int y) {
        return getBlue(x, y);
    }

    public void setPixel(int x, int y, int color) {
        pixels[y * width + x] = color;
    }

    public void set(int x, int y, int color) {
        setPixel(x, y, color);
    }

    public void setRgb(int x, int y, int red, int green, int blue) {
        int alpha = getPixel(x, y) & 0xFF000000;
        // Masking wraps out-of-range values, so 256 becomes 0 and -1 becomes 255; callers clamp
        // first.
        setPixel(x, y, alpha | (red & 0xFF) << 16 | (green & 0xFF) << 8 | blue & 0xFF);
    }

    public void setPixel(int x, int y, int red, int green, int blue) {
        setRgb(x, y, red, green, blue);
    }

    public void set(int x, int y, int red, int green, int blue) {
        setRgb(x, y, red, green, blue);
    }

    /**
     * Writes the current pixels into the image's bitmap.
     */
    public void process() {
        // Filters change only pixels; nothing reaches the bitmap until this runs.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
