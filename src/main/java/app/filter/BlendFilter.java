/*
 * Blends an applied image into the current one pixel by pixel, writing into current and returning
 * it, while applied is only read. For each pixel the switch on mode combines the two colours
 * channel by channel, and that blended colour is then mixed with the current colour by opacity.
 * Both fields are public and read on each call, so callers set them before blend. Applied must be
 * at least as wide and tall as current, since the loops run over current's size.
 */
package app.filter;

public class BlendFilter {
    /**
     * Weight of the blended colour against the current one in the final mix; higher values favour
     * the blended colour.
     */
    public float opacity = 0.9f;
    /**
     * Selects a case of the switch in blend; a value with no matching case keeps the applied
     * colour as the blended colour, so the result is a plain opacity mix.
     */
    public int mode = BlendMode.DIFF;

    public PixelImage blend(PixelImage current, PixelImage applied) {
        // Opacity is scaled to 0..255, e.g. 0.9 gives op 229 and inverseOp 26; opacity outside 0..1
        // pushes the mix weights out of range.
        int op = (int) (255 * this.opacity);
        int inverseOp = 255 - op;
        for (int x = 0; x < current.getWidth(); x++) {
            for (int y = 0; y < current.getHeight(); y++) {
                int r = current.getRed(x, y);
                int g = current.getGreen(x, y);
                int b = current.getBlue(x, y);

                int ar = applied.getRed(x, y);
                int ag = applied.getGreen(x, y);
                int ab = applied.getBlue(x, y);

                // Each case below keeps every channel within 0..255 when both inputs are in
                // 0..255, so the final mix needs no clamping.
                switch (mode) {
                    case 1: // add
                        ar = Math.min(ar + r, 255);
                        ag = Math.min(ag + g, 255);
                        ab = Math.min(ab + b, 255);
                        break;
                    // Example: 200 and 100 give 45, while any sum below 255 gives 0.
                    case 2: // sum minus 255, floored at 0
                        int tr = ar + r;
                        int tg = ag + g;
                        int tb = ab + b;
                        tr = tr < 255 ? 0 : tr - 255;
                        tg = tg < 255 ? 0 : tg - 255;
                        tb = tb < 255 ? 0 : tb - 255;
                        ar = tr;
                        ag = tg;
                        ab = tb;
                        break;
                    case 3: // multiply
                        // Example: 200 and 100 give 20000 / 255 = 78.
                        ar = (ar * r) / 255;
                        ag = (ag * g) / 255;
                        ab = (ab * b) / 255;
                        break;
                    case 4: // overlay
                        // The branch is picked by the applied channel: 64 over 200 gives
                        // 64*200*2/255 = 100, while 200 over 100 gives 255 - 55*2*155/255 = 189.
                        if (ar < 128)
                            ar = ar * r * 2 / 255;
                        else
                            ar = 255 - (255 - ar) * 2 * (255 - r) / 255;
                        if (ag < 128)
                            ag = ag * g * 2 / 255;
                        else
                            ag = 255 - (255 - ag) * 2 * (255 - g) / 255;
                        if (ab < 128)
                            ab = ab * b * 2 / 255;
                        else
                            ab = 255 - (255 - ab) * 2 * (255 - b) / 255;
                        break;
                    case 5: // colour dodge
                        int drTemp, dgTemp, dbTemp;
                        // r << 8 is r * 256; an applied 255 gets divisor 1 only to avoid dividing
                        // by zero, and that result is discarded below because the channel stays
                        // 255. Example: r 50 and ar 100 give 12800 / 155 = 82.
                        drTemp = ((r << 8) / (255 - (ar != 255 ? ar : ar - 1)));
                        dgTemp = ((g << 8) / (255 - (ag != 255 ? ag : ag - 1)));
                        dbTemp = ((b << 8) / (255 - (ab != 255 ? ab : ab - 1)));
                        if (ar != 255)
                            ar = drTemp < 255 ? drTemp : 255;
                        if (ag != 255)
                            ag = dgTemp < 255 ? dgTemp : 255;
                        if (ab != 255)
                            ab = dbTemp < 255 ? dbTemp : 255;
                        break;
                    case 6: // colour burn
                        int dr, dg, db;
                        // A zero applied channel gets divisor 1 to avoid dividing by zero and then
                        // stays 0 below. Example: r 200 and ar 128 give 255 - 55*256/128 = 145.
                        dr = 255 - ((255 - r) << 8) / (ar != 0 ? ar : 1);
                        dg = 255 - ((255 - g) << 8) / (ag != 0 ? ag : 1);
                        db = 255 - ((255 - b) << 8) / (ab != 0 ? ab : 1);
                        if (ar != 0)
                            ar = dr > 0 ? dr : 0;
                        if (ag != 0)
                            ag = dg > 0 ? dg : 0;
                        if (ab != 0)
                            ab = db > 0 ? db : 0;
                        break;
                    case 8: // darken
                        ar = Math.min(r, ar);
                        ag = Math.min(g, ag);
                        ab = Math.min(b, ab);
                        break;
                    case 7: // lighten
                        ar = Math.max(r, ar);
                        ag = Math.max(g, ag);
                        ab = Math.max(b, ab);
                        break;
                    case 9: // reflect
                        // Same divisor guard as dodge; e.g. r 100 and ar 155 give 10000 / 100 =
                        // 100, and an applied 255 stays 255.
                        int tmpR = r * r / (255 - (ar != 255 ? ar : ar - 1));
                        int tmpG = g * g / (255 - (ag != 255 ? ag : ag - 1));
                        int tmpB = b * b / (255 - (ab != 255 ? ab : ab - 1));
                        if (ar != 255)
                            ar = tmpR < 255 ? tmpR : 255;
                        if (ag != 255)
                            ag = tmpG < 255 ? tmpG : 255;
                        if (ab != 255)
                            ab = tmpB < 255 ? tmpB : 255;
                        break;
                    case 10: // glow
                        int v11, v12, v13;
                        // Reflect with the roles swapped: the applied channel squared over the
                        // inverse current channel, with a current 255 giving 255.
                        v11 = ar * ar / (255 - (r != 255 ? r : r - 1));
                        v12 = ag * ag / (255 - (g != 255 ? g : g - 1));
                        v13 = ab * ab / (255 - (b != 255 ? b : b - 1));
                        if (r == 255)
                            ar = r;
                        else
                        if (v11 >= 255)
                            ar = 255;
                        else
                            ar = v11;
                        if (g == 255)
                            ag = g;
                        else
                        if (v12 >= 255)
                            ag = 255;
                        else
                            ag = v12;
                        if (b == 255)
                            ab = b;
                        else
                        if (v13 >= 255)
                            ab = 255;
                        else
                            ab = v13;
                        break;
                    case 11: // linear light
                        int vl11;
                        int vl12;
                        int vl13;
                        // Below 128 the result is 2*ar + r - 255 floored at 0, e.g. ar 100 and r
                        // 100 give 45; from 128 up it is 2*(ar - 128) + r capped at 255, e.g. ar
                        // 200 and r 100 give 244.
                        if (ar < 128) {
                            vl11 = 2 * ar + r;
                            if (vl11 < 255)
                                vl11 = 0;
                            else
                                vl11 -= 0xff;
                        } else {
                            vl11 = 2 * (ar - 128) + r;
                            if (vl11 > 0xff)
                                vl11 = 0xff;
                        }
                        if (ag < 128) {
                            vl12 = 2 * ag + g;
                            if (vl12 < 255)
                                vl12 = 0;
                            else
                                vl12 -= 0xff;
                        } else {
                            vl12 = 2 * (ag - 128) + g;
                            if (vl12 > 0xff)
                                vl12 = 0xff;
                        }
                        if (ab < 128) {
                            vl13 = 2 * ab + b;
                            if (vl13 < 255)
                                vl13 = 0;
                            else
                                vl13 -= 0xff;
                        } else {
                            vl13 = 2 * (ab - 128) + b;
                            if (vl13 > 0xff)
                                vl13 = 0xff;
                        }
                        ar = vl11;
                        ag = vl12;
                        ab = vl13;
                        break;
                    case 12: // black pixels of the applied image take the current colour
                        // Only a pixel with all three channels 0 is replaced; any other applied
                        // colour passes through unchanged.
                        if (ar == 0 && ag == 0 && ab == 0) {
                            ar = r;
                            ag = g;
                            ab = b;
                        }
                        break;
                    case 13: // difference
                        ar = Math.abs(ar - r);
                        ag = Math.abs(ag - g);
                        ab = Math.abs(ab - b);
                        break;
                    case 14: // screen
                        // Example: both channels 128 give 255 - 127*127/255 = 192.
                        ar = 255 - (255 - ar) * (255 - r) / 255;
                        ag = 255 - (255 - ag) * (255 - g) / 255;
                        ab = 255 - (255 - ab) * (255 - b) / 255;
                        break;
                }
                int fr, fg, fb;
                // The shift divides by 256; with opacity 0.9, blended 200 and current 100 give
                // (200*229 + 100*26) >> 8 = 189.
                fr = (ar * op + (r * inverseOp)) >> 8;
                fg = (ag * op + (g * inverseOp)) >> 8;
                fb = (ab * op + (b * inverseOp)) >> 8;
                current.setRgb(x, y, fr, fg, fb);
            }
        }
        return current;
    }
}
