// Stand-in for a foundation node input.
package unnamed;

public class PlacementMode {
}
