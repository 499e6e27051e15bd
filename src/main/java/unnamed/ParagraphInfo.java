/*
 * Records where one paragraph sits inside a larger multi-paragraph text. It stores the paragraph's
 * character range, its line range and its vertical extent. The two offset methods convert
 * character positions between the whole text and this paragraph. The class has value semantics:
 * equality and hashing use all fields, with the paragraph compared by reference.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ParagraphInfo {
    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;


    public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    /**
     * Clamps a text-wide offset into [startIndex, endIndex] before making it local. With
     * startIndex 10 and endIndex 20, n = 25 gives 10, and n = 5 gives 0.
     */
    public final int toLocalOffset(int n) {
        int start = this.startIndex;
        return RangesKt.coerceIn(n, start, this.endIndex) - start;
    }

    /**
     * The offset packs two ints: the high 32 bits and the low 32 bits. Each half is shifted by
     * startIndex, with no clamping. With startIndex 10, a packed (2, 5) becomes pack(12, 15). With
     * preserveEmpty set, a value equal to Constants.EMPTY is returned untouched instead of being
     * shifted.
     */
    public final long toParentOffset(long offset, boolean preserveEmpty) {
        int start;
        if (preserveEmpty) {
            long e = Constants.EMPTY;
            if (Constants.isSame(offset, e)) return e;
        }
        start = this.startIndex;
        return TextHelpers.pack((int)(offset >> 32) + start, start + (int)(offset & 0xffffffffL));
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ParagraphInfo) {
                ParagraphInfo other = (ParagraphInfo)o;
                // Paragraphs are compared by identity, not by equals().
                if (this.paragraph != other.paragraph) return false;
                if (this.startIndex == other.startIndex &&
                    this.endIndex == other.endIndex &&
                    this.startLineIndex == other.startLineIndex &&
                    this.endLineIndex == other.endLineIndex &&
                    Float.compare(this.top, other.top) == 0 &&
                    Float.compare(this.bottom, other.bottom) == 0) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = this.paragraph.hashCode();
        hash = Templates.combineInt(this.startIndex, hash * 31, 31);
        hash = Templates.combineInt(this.endIndex, hash, 31);
        hash = Templates.combineInt(this.startLineIndex, hash, 31);
        hash = Templates.combineInt(this.endLineIndex, hash, 31);
        hash = Templates.combineFloat(this.top, hash, 31);
        return Float.hashCode(this.bottom) + hash;
    }

    @Override
    public final String toString() {
        return "ParagraphInfo(paragraph="+ this.paragraph +", startIndex="+ this.startIndex +", endIndex="+ this.endIndex +", startLineIndex="+ this.startLineIndex +", endLineIndex="+ this.endLineIndex +", top="+ this.top +", bottom="+ this.bottom +')';
    }
}
