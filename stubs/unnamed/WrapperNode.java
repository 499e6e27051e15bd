// Stand-in for a Compose modifier node holding its target.
package unnamed;

public class WrapperNode extends ModifierNode {
    public NodeTarget target;
}
