/*
 * Corner size given as a percentage, from 0 to 100, of the dimension that SizeMath.minDimension
 * returns for the packed size; density plays no part.
 */
package unnamed;

public final class PercentCornerSize implements CornerSize {
    public final float percent;

    public PercentCornerSize(float f) {
        this.percent = f;
        // An out-of-range value is reported through Preconditions.fail after the field has already
        // been set.
        if (f < 0.0f || f > 100.0f) {
            Preconditions.fail("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long size, Density density) {
        // E.g. a percent of 25 and a dimension of 80 give 0.25 * 80 = 20.
        return (this.percent / 100.0f) * SizeMath.minDimension(size);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PercentCornerSize)) {
            return false;
        }
        return Float.compare(this.percent, ((PercentCornerSize) other).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
