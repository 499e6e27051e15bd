// Stand-in for Compose ui's SemanticsPropertiesKt.$$delegatedProperties table.
package unnamed;

public final class KeyTable {
    public static final PropertyKey[] a = new PropertyKey[6];

    private KeyTable() {
    }
}
