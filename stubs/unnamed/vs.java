// Stand-in for Compose runtime's CompositionImpl: l = observations, o = derived states.
package unnamed;

public class vs implements ps {
    public m01 l;
    public Object o;
}
