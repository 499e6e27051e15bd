// Stand-in for Compose ui's SemanticsPropertiesKt.$$delegatedProperties table.
package unnamed;

public final class KeyTable {
    public static final PropertyKey[] delegatedProperties = new PropertyKey[6];

    private KeyTable() {
    }
}
