// Stand-in for a savedstate component list (byte tag).
package unnamed;

public class ComponentList {
    public final byte kind;

    public ComponentList(byte kind) {
        this.kind = kind;
    }
}
