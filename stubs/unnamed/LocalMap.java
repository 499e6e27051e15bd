// Stand-in for Compose's PersistentCompositionLocalMap: the composition locals in scope.
package unnamed;

public final class LocalMap {
    private final LocalMap outer;
    private final ProvidableCompositionLocal local;
    private final Object value;

    LocalMap(LocalMap outer, ProvidableCompositionLocal local, Object value) {
        this.outer = outer;
        this.local = local;
        this.value = value;
    }

    Object get(ProvidableCompositionLocal key) {
        for (LocalMap m = this; m != null; m = m.outer) {
            if (m.local == key) return m.value;
        }
        return key.defaultValue;
    }
}
