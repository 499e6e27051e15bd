// Stand-in for Compose's Modifier.semantics and its SemanticsPropertyReceiver.
package unnamed;

import kotlin.jvm.functions.Function1;

/** The receiver a semantics block fills in; contentDescription becomes the node's description. */
public final class Semantics {
    public String contentDescription;
    public Object role;

    public static Modifier semantics(Modifier modifier, boolean mergeDescendants, Function1 properties) {
        Modifier element = new Modifier() {
            @Override
            public void applyTo(UiTree.Node node) {
                Semantics receiver = new Semantics();
                properties.invoke(receiver);
                if (receiver.contentDescription != null) node.description = receiver.contentDescription;
            }
        };
        return modifier == null ? element : modifier.then(element);
    }
}
