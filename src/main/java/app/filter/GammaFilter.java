package app.filter;

/**
 * Gamma correction with the exponent given in hundredths: 50 is gamma 0.5, which lightens.
 */
public class GammaFilter extends LookupFilter {
    private final double gamma;

    public GammaFilter(int gamma) {
        this.gamma = gamma / 100.0;
    }

    @Override
    protected int remap(int a) {
        // Gamma 0.5 maps 64 to 128; gamma 0 maps every value, even 0, to 255.
        return (int) Math.round(255 * Math.pow(a / 255.0, gamma));
    }
}
