/*
 * Places a packed width/height size inside a packed space by splitting the leftover room per axis,
 * scaling the horizontal share by bias and leaving the vertical offset at zero; the layout
 * direction is never read.
 */
package unnamed;

public final class BiasAbsoluteAlignment implements Alignment {
    public final float bias;

    public BiasAbsoluteAlignment(float bias) {
        this.bias = bias;
    }

    @Override
    public final long align(long size, long space, LayoutDirection direction) {
        // width and height are packed into the high and low 32 bits; subtract them separately
        long remaining = (long) ((int) (space >> 32) - (int) (size >> 32)) << 32
                | (int) (space & 4294967295L) - (int) (size & 4294967295L) & 4294967295L;
        // Horizontal offset is round((1 + bias) * remaining / 2): for 60 spare pixels, bias -1
        // gives 0, bias 0 gives 30 and bias 1 gives 60, while the vertical half is multiplied by
        // 0.
        return (long) Math.round((1.0f + bias) * ((int) (remaining >> 32) / 2.0f)) << 32
                | Math.round(0.0f * ((int) (remaining & 4294967295L) / 2.0f)) & 4294967295L;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof BiasAbsoluteAlignment)) {
            return false;
        } else {
            BiasAbsoluteAlignment that = (BiasAbsoluteAlignment) other;
            if(Float.compare(bias, that.bias) != 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(bias) * 31 - 1082130432;
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + bias + ", verticalBias=" + -1.0f + ')';
    }
}
