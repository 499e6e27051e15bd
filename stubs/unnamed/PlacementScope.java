// Stand-in for Compose ui's Placeable.PlacementScope: the motion-frame-of-reference placing flag, place and placeRelative.
package unnamed;

public class PlacementScope {
    public boolean motionFrameOfReferencePlacement;

    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
    }

    public static void placeRelative(PlacementScope scope, Placeable placeable, int x, int y) {
    }
}
