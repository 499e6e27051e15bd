// Stand-in for an unidentified ring buffer over an array.
package unnamed;

public class ObjectRing {
    public final Object[] items;

    public ObjectRing(Object[] items) {
        this.items = items;
    }
}
