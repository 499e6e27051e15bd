// Stand-in for foundation's BoxScope.align.
package unnamed;

public final class jk {
    private jk() {
    }

    public static Modifier a(Alignment alignment) {
        return Modifier.PLAIN;
    }
}
