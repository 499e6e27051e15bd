// Stand-in for an unidentified library box of an Int (TypeConverter kind 0).
package unnamed;

public final class IntBox {
    public final int value;

    public IntBox(int value) {
        this.value = value;
    }
}
