package app.filter;

/**
 * Mode numbers of BlendFilter's switch. NORMAL and TINT have no case there and give the plain
 * opacity mix.
 */
public class BlendMode {
    /**
     * Only the numbers matter to the switch; renaming or reordering these fields changes nothing.
     */
    public static final int NORMAL = 0;
    public static final int GLOW = 10;
    public static final int DIFF = 13;
    public static final int SCREEN = 14;
    public static final int TINT = 15;
}
