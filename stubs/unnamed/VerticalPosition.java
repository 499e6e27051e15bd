// Stand-in for material3's MenuPosition.Vertical.
package unnamed;

public interface VerticalPosition {
    int calculateOffset(IntBounds anchorBounds, long windowSize, int menuHeight);
}
