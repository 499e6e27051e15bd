// Stand-in for Compose runtime's ScopeMap helpers (p80.I remove, p80.L removeScope).
package unnamed;

public final class ScopeMap {
    private ScopeMap() {
    }

    public static void I(MutableScatterSet map, Object key, Object scope) {
    }

    public static void L(Object map, DerivedState derived) {
    }
}
