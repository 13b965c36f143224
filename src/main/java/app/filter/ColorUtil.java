package app.filter;

public class ColorUtil {

    /**
     * The app's warm accent colour, the start of the tint gradient.
     */
    public static int defaultColor() {
        // The alpha byte is 0xFF, so the colour is fully opaque.
        return 0xFFE49C26;
    }
}
