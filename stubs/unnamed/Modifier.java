// Stand-in for Compose's Modifier: a chain of elements; only click, enabled and semantics reach the node tree.
package unnamed;

public interface Modifier {
    default Modifier then(Modifier other) {
        return other == null || other == ModifierRoot.INSTANCE || other == PLAIN ? this : new Chain(this, other);
    }

    /** Copies what this element says about the node (click handler, enabled, description). */
    default void applyTo(UiTree.Node node) {
    }

    /** A plain element with no effect on the node tree (size, padding, background, border, insets, scroll). */
    Modifier PLAIN = new Modifier() {
    };

    final class Chain implements Modifier {
        private final Modifier first;
        private final Modifier second;

        Chain(Modifier first, Modifier second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public void applyTo(UiTree.Node node) {
            first.applyTo(node);
            second.applyTo(node);
        }
    }
}
