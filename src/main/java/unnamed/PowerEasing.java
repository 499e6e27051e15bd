/*
 * Easing that clamps negative fractions to 0, then raises the fraction to 1/exponent in mode 0 or
 * to exponent otherwise: exponent 2 maps 0.25 to 0.5 or 0.0625.
 */
package unnamed;

public final class PowerEasing implements Easing {
    public final byte mode;
    public final double exponent;

    public PowerEasing(double exponent, byte mode) {
        super();
        this.mode = mode;
        this.exponent = exponent;
    }

    @Override
    public final double apply(double fraction) {
        switch(mode) {
            case 0: return Math.pow(fraction < 0.0 ? 0.0 : fraction, 1.0 / exponent);
            default: return Math.pow(fraction < 0.0 ? 0.0 : fraction, exponent);
        }
    }
}
