// Stand-in for Compose ui's ModifierNodeElement.
package unnamed;

/**
 * create gives null here; Compose elements build a node.
 */
public class Node {
    public ModifierNode create() {
        return null;
    }

    public void update(ModifierNode node) {
    }

    public Delta copy() {
        return null;
    }

    public void update(Delta delta) {
    }
}
