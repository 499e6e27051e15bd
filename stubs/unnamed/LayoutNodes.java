// Stand-in for Compose's LayoutNode factory holder.
package unnamed;

public final class LayoutNodes {
    public static final NodeFactory FACTORY = new NodeFactory();

    private LayoutNodes() {
    }
}
