/*
 * Holds three parallel int arrays, one per color channel, all allocated to the same length, which
 * is kept in size.
 */
package app.filter;

public class ChannelBuffer
{
    public int[] reds, greens, blues;
    public int size;

    public ChannelBuffer(int size)
    {
        this.size = size;
        this.reds = new int[size];
        this.greens = new int[size];
        this.blues = new int[size];
    }
}
