// Stand-in for foundation's Arrangement.spacedBy(dp, alignment): children one after another with a gap.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StyledDp implements Arrangement, HorizontalArrangement {
    public final float space;
    public final Function2 alignment;

    public StyledDp(float space, Object alignment) {
        this.space = space;
        this.alignment = (Function2) alignment;
    }

    /**
     * Ignores alignment and totalSize, so spare space never shifts the children, unlike
     * foundation's spacedBy.
     */
    @Override
    public void arrange(Density density, int totalSize, int[] sizes, int[] outPositions) {
        int gap = Math.round(space * density.getDensity());
        int at = 0;
        for (int i = 0; i < sizes.length; i++) {
            outPositions[i] = at;
            at += sizes[i] + gap;
        }
    }

    /**
     * Does no right-to-left mirroring.
     */
    @Override
    public void arrangeHorizontal(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        arrange(density, totalSize, sizes, outPositions);
    }

    @Override
    public float getSpacing() {
        return space;
    }
}
