// Stand-in for Compose ui's Placeable: f = width, g = height.
package unnamed;

public class x91 {
    public int f;
    public int g;
}
