// Stand-in for Compose foundation's CornerSize.
package unnamed;

public interface CornerSize {
    float toPx(long size, Density density);
}
