// Stand-in for an unidentified library holder of an Int (TypeConverter kind 6).
package unnamed;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
