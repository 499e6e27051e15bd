// Stand-in for Compose ui's Placeable: width, height.
package unnamed;

public class Placeable {
    public int width;
    public int height;
}
