/*
 * Contract for writing positions for a set of sizes within a total size; spacing is zero unless
 * overridden.
 */
package unnamed;

public interface Arrangement {
    void arrange(Density density, int totalSize, int[] sizes, int[] outPositions);

    default float getSpacing() {
        return 0.0f;
    }
}
