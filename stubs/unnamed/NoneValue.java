// Stand-in for an unidentified library "none" singleton (TypeConverter kind 20).
package unnamed;

public final class NoneValue {
    public static final NoneValue INSTANCE = new NoneValue();

    private NoneValue() {
    }
}
