// Stand-in for Compose ui's SemanticsProperties keys: e (a Unit-valued key such as IsDialog), m (a Boolean key such as IsTraversalGroup).
package unnamed;

public final class KeyNames {
    public static final KeyType e = new KeyType();
    public static final KeyType m = new KeyType();

    private KeyNames() {
    }
}
