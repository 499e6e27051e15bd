// Stand-in for Compose's LayoutNode constructor reference (ComposeUiNode.Constructor).
package unnamed;

public final class NodeFactory {
}
