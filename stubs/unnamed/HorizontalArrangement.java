// Stand-in for foundation's Arrangement.Horizontal.
package unnamed;

public interface HorizontalArrangement {
    void arrangeHorizontal(Density density, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
