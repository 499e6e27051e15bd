// Stand-in for a ComposeUiNode setter (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier).
package unnamed;

public final class NodeSetter {
    public final String name;

    NodeSetter(String name) {
        this.name = name;
    }
}
