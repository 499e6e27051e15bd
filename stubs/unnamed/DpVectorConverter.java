// Stand-in for Compose animation's Dp vector spec.
package unnamed;

public class DpVectorConverter {
    public final Object converter;

    public DpVectorConverter(Object converter) {
        this.converter = converter;
    }
}
