// Stand-in for Compose runtime's ScopeMap helpers (remove, removeScope).
package unnamed;

public final class ScopeMap {
    private ScopeMap() {
    }

    public static void remove(MutableScatterSet map, Object key, Object scope) {
    }

    public static void removeScope(Object map, DerivedState derived) {
    }
}
