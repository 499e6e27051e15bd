// Stand-in for a Compose snapshot change.
package unnamed;

public class NodeChange {
}
