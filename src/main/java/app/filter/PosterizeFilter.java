/*
 * Snaps each channel value to one of levels evenly spaced values. It rounds the value to the
 * nearest multiple of 255 / (levels - 1).
 */
package app.filter;

public class PosterizeFilter extends LookupFilter
{
    int levels;

    public PosterizeFilter(int levels)
    {
        this.levels = (levels < 2) ? 2 : levels;
    }

    @Override
    public int remap(int color)
    {
        // For example, with levels 3 the step is 127.5, so 100 rounds to step 1 and 127.5 goes to
        // clamp.
        double step = 255.0 / (levels - 1);
        return MathUtil.clamp(step * (int) ((color / step) + 0.5));
    }
}
