/*
 * Places a menu vertically against an anchor. calculateOffset starts from the anchor's top, adds a
 * point inside the anchor chosen by anchorAlignment, subtracts a point inside the menu chosen by
 * menuAlignment, and adds a fixed offset. Equality, hashing and text cover the same three
 * settings.
 */
package unnamed;

public final class VerticalMenuPosition implements VerticalPosition {

    public final VerticalBias menuAlignment;
    public final VerticalBias anchorAlignment;
    public final int offset;

    public VerticalMenuPosition(VerticalBias menuAlignment, VerticalBias anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }
    @Override
    public final int calculateOffset(IntBounds anchorBounds, long windowSize, int menuAnchorHeight) {
        // For example, with anchor top 100, an anchor alignment giving 20, a menu alignment giving
        // 10 and offset 4, the result is 100 + 20 - 10 + 4 = 114.
        int anchortop = this.anchorAlignment.align(0, anchorBounds.height());
        int menutop = -this.menuAlignment.align(0, menuAnchorHeight);
        return anchorBounds.top + anchortop + menutop + this.offset;
    }
    @Override
    public final boolean equals(Object o) {
        // The same object is equal at once; otherwise both alignments and the offset must match.
        if (this != o) {
            if (o instanceof VerticalMenuPosition) {
                VerticalMenuPosition other = (VerticalMenuPosition) o;
                if (this.menuAlignment.equals(other.menuAlignment) && this.anchorAlignment.equals(other.anchorAlignment) && this.offset == other.offset) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        float menuBias = this.menuAlignment.bias;
        float anchorBias = this.anchorAlignment.bias;
        return Integer.hashCode(this.offset) + Templates.combineFloat(anchorBias, Float.hashCode(menuBias) * 31, 31);
    }

    @Override
    public final java.lang.String toString() {
        return "Vertical(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ", offset=" + this.offset + ")";
    }
}
