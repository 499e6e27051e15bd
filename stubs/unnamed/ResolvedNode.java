// Stand-in for a resolved Compose snapshot node.
package unnamed;

public class ResolvedNode {
}
