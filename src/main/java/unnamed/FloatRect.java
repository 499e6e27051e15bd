/*
 * Immutable rectangle compared by value. getCenter, getSize and getTopLeft pack two floats into
 * one long, with the x or width bits in the high 32 bits and the y or height bits in the low 32.
 * contains and moveBy unpack their long argument the same way. intersect can return a rectangle
 * whose right is less than its left, which isEmpty reports.
 */
package unnamed;

/**
 * An axis-aligned rectangle given by its left, top, right and bottom edges.
 */
public final class FloatRect {

    public static final FloatRect EMPTY = new FloatRect(0.0f, 0.0f, 0.0f, 0.0f);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FloatRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FloatRect)) {
            return false;
        }
        FloatRect rect = (FloatRect) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, so equality agrees
        // with the Float.hashCode values used in hashCode.
        return Float.compare(this.left, rect.left) == 0 && Float.compare(this.top, rect.top) == 0 && Float.compare(this.right, rect.right) == 0 && Float.compare(this.bottom, rect.bottom) == 0;
    }

    public final long getCenter() {
        // Each centre coordinate is the low edge plus half the extent; left 2 and right 6 give x
        // 4.
        return (long) Float.floatToRawIntBits(((this.right - this.left) / 2.0f) + this.left) << 32
                | Float.floatToRawIntBits(((this.bottom - this.top) / 2.0f) + this.top) & 4294967295L;
    }

    public final long getSize() {
        float width = this.right - this.left;
        float height = this.bottom - this.top;
        return (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
    }

    public final long getTopLeft() {
        return (long) Float.floatToRawIntBits(this.left) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L;
    }

    public final FloatRect intersect(FloatRect other) {
        // For example, (0,0,4,4) with (2,2,6,6) gives (2,2,4,4). Disjoint inputs give right below
        // left or bottom above top, which isEmpty treats as empty.
        return new FloatRect(Math.max(this.left, other.left), Math.max(this.top, other.top), Math.min(this.right, other.right), Math.min(this.bottom, other.bottom));
    }

    public final boolean isEmpty() {
        // A zero width or height also counts as empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    public final boolean overlaps(FloatRect other) {
        // Strict comparisons mean rectangles that only share an edge do not overlap.
        return this.left < other.right && other.left < this.right && this.top < other.bottom && other.top < this.bottom;
    }

    public final FloatRect translate(float x, float y) {
        return new FloatRect(this.left + x, this.top + y, this.right + x, this.bottom + y);
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.left) * 31;
        int withTop = Templates.combineFloat(this.top, hash, 31);
        int withRight = Templates.combineFloat(this.right, withTop, 31);
        return Float.hashCode(this.bottom) + withRight;
    }

    public final boolean contains(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) (4294967295L & offset));
        // Half-open test: a point on the left or top edge is inside, and one on the right or
        // bottom edge is outside. For example, (0,0,4,4) contains (0,0) but not (4,2).
        return x >= this.left & x < this.right & y >= this.top & y < this.bottom;
    }

    public final FloatRect moveBy(long delta) {
        // The x part shifts left and right, and the y part shifts top and bottom, so the size
        // stays the same.
        return new FloatRect(Float.intBitsToFloat((int) (delta >> 32)) + this.left, Float.intBitsToFloat((int) (delta & 4294967295L)) + this.top, Float.intBitsToFloat((int) (delta >> 32)) + this.right, Float.intBitsToFloat((int) (delta & 4294967295L)) + this.bottom);
    }

    @Override
    public final String toString() {
        String leftText = Card.formatFloat(this.left);
        String topText = Card.formatFloat(this.top);
        String rightText = Card.formatFloat(this.right);
        String bottomText = Card.formatFloat(this.bottom);
        // Produces text such as "Rect.fromLTRB(l, t, r, b)", with each edge formatted by
        // Card.formatFloat.
        StringBuilder builder = Templates.builderOf("Rect.fromLTRB(", leftText, ", ", topText, ", ");
        builder.append(rightText);
        builder.append(", ");
        builder.append(bottomText);
        builder.append(")");
        return builder.toString();
    }
}
