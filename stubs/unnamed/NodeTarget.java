// Stand-in for a Compose modifier node target.
package unnamed;

public class NodeTarget {
}
