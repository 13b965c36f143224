/*
 * Holds a mutable pair of float coordinates, which SwirlFilter uses as a fractional centre.
 */
package app.filter;

/**
 * 2D vector class.
 */
public class Point2
{
    public float x, y;

    public Point2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
}
