// Stand-in for a lazily filled androidx.webkit boundary slot (the cached ProxyController boundary).
package unnamed;

public final class ValueSlot {
    public Object value;
}
