// Stand-in for Compose runtime's CompositionImpl: its observations and derived states.
package unnamed;

public class CompositionImpl implements Composition {
    public MutableScatterSet observations;
    public Object derivedStates;
}
