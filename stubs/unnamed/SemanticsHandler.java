// Stand-in for a Compose semantics hook that ProxyConnector implements (identity unclear); the members it overrides.
package unnamed;

public interface SemanticsHandler {
    void applyTo(SemanticsNode node, boolean shouldMergeDescendants);

    boolean isEnabled(SemanticsNode node);
}
