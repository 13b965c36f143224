/*
 * Simulates a single circular drop on water and refracts the image through the ripple. apply drops
 * a disk at the centre into the height buffer bufferB, then runs 170 steps. Each step advances the
 * wave across the two height buffers and then rebuilds output by offsetting each pixel by the
 * local height slopes. The fields are reset on every call, and src ends up holding the output
 * array in place of its original one.
 */
package app.filter;

public class RippleFilter extends SwirlFilter {
    int width;
    int height;
    short[] bufferA;
    short[] bufferB;
    int[] output;
    int[] input;

    @Override
    public PixelImage apply(PixelImage src) {
        width = src.width();
        height = src.height();
        bufferA = new short[width * height];
        bufferB = new short[width * height];

        input = src.pixels;
        // output starts as a copy of the pixels, so pixels that refract never writes keep their
        // input values. refract always reads from input, so offsets do not pile up across steps.
        // Each pixel keeps the value from the latest step whose offset stayed inside the image.
        output = input.clone();

        int cx = width / 2;
        int cy = height / 2;
        // A 400x300 image gives a drop radius of 100 and a depth of 400.
        int cr = Math.max(width, height ) / 4;
        int depth = Math.max(width, height);

        addDrop(cx, cy, cr, depth);

        for (int i = 0; i < 170; ++i) {
            stepWave();
            refract();
        }

        src.pixels = output;

        return src;
    }

    void stepWave() {
        // Skipping the first and last rows keeps the ±width neighbours in bounds; the ±1
        // neighbours run across row ends. The new height is half the sum of the four neighbours
        // minus the height from two steps back, then reduced by 1/32 of itself. The swap makes
        // bufferB the newest heights.
        for (int i = width; i < (width * height) - width; ++i) {
                bufferA[i] = (short) (((bufferB[i - 1] + bufferB[i + 1] + bufferB[i - width] + bufferB[i + width]) >> 1) - bufferA[i]);
                bufferA[i] -= bufferA[i] >> 5;
        }

        short[] temp = bufferB;
        bufferB = bufferA;
        bufferA = temp;
    }

    void addDrop(int cx, int cy, int radius, int intensity) {
        // A drop that would reach past any edge is skipped entirely. The exclusive loop bounds
        // leave the disk's right and bottom rims unset.
        if (cx + radius > width || cy + radius > height || cx - radius < 0 || cy - radius < 0) {
            return;
        }

        for (int i = cx - radius; i < cx + radius; ++i) {
            for (int j = cy - radius; j < cy + radius; ++j) {
                if ((i - cx) * (i - cx) + (j - cy) * (j -cy) <= radius * radius) {
                    bufferB[width * j + i] = (short) -intensity;
                }
            }
        }
    }

    void refract() {
        int point = width;

        for (int j = 1; j < height - 1; ++j) {
            for (int k = 0; k < width; ++k) {
                // Starting point at width keeps it equal to width * j + k. Height differences
                // across each pixel become whole-pixel offsets.
                int xOffset = bufferB[point - 1] - bufferB[point + 1];
                int yOffset = bufferB[point - width] - bufferB[point + width];

                // Pixels displaced outside the image keep their input value.
                if (j + yOffset < 0 ||
                        j + yOffset >= height ||
                        k + xOffset < 0 ||
                        k + xOffset >= width ) {
                    ++point;
                    continue;
                }

                int index = (j + yOffset) * width + k + xOffset;
                output[width * j + k] = input[index];
                ++point;
            }
        }
    }
}
