// Stand-in for Compose ui's Placeable.PlacementScope: f = placing flag, i/j = place/placeRelative.
package unnamed;

public class w91 {
    public boolean f;

    public static void i(w91 scope, x91 placeable, int x, int y) {
    }

    public static void j(w91 scope, x91 placeable, int x, int y) {
    }
}
