// Stand-in for Compose's Alignment (2D).
package unnamed;

public interface Alignment {

    // Compose's Alignment.align(size, space, layoutDirection) (implemented by the dead BiasAbsoluteAlignment).
    default long align(long size, long space, LayoutDirection direction) {
        return 0L;
    }
}
