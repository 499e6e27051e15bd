// Stand-in for foundation's BoxScope.align.
package unnamed;

public final class BoxScope {
    private BoxScope() {
    }

    public static Modifier align(Alignment alignment) {
        return Modifier.PLAIN;
    }
}
