/*
 * Fixed channel positions: red 0, green 1, blue 2, alpha 3.
 */
package app.filter;

public class ChannelIndex {
    public static int RED = 0;
    public static int GREEN = 1;
    public static int BLUE = 2;
    public static int ALPHA = 3;
}
