// Stand-in for Compose's mutableStateOf and material3 IconButton (R8 holder ra0).
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StateFactory {
    private StateFactory() {
    }

    /** A state whose change (by equals) recomposes every composition that read it. */
    public static MutableState mutableStateOf(Object value) {
        return new Value(value);
    }

    /** IconButton: a button node; content is a plain slot. Mask bit 2 (R8 $default): enabled is true. */
    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, ComposableBlock content,
                                  Composer composer, int changed, int mask) {
        UiTree.Node n = composer.node("button", (mask & 2) != 0 ? null : modifier);
        n.onClick = onClick;
        n.enabled = (mask & 4) != 0 || enabled;
        composer.slot(1, content, false);
        composer.endNode();
    }

    /** Notes that the composition now running read a state. */
    static void read(Set<Composer> readers) {
        Composer c = Composer.composing;
        if (c != null) readers.add(c);
    }

    /** Schedules a pass of every live composition that read the state. */
    static void wrote(Set<Composer> readers) {
        for (Composer c : readers) {
            if (c.disposed) readers.remove(c);
            else ComponentHost.invalidate(c);
        }
    }

    private static final class Value implements MutableState {
        private final Set<Composer> readers = ConcurrentHashMap.newKeySet();
        private volatile Object value;

        Value(Object value) {
            this.value = value;
        }

        @Override
        public Object getValue() {
            read(readers);
            return value;
        }

        @Override
        public void setValue(Object value) {
            if (Intrinsics.areEqual(this.value, value)) return;
            this.value = value;
            wrote(readers);
        }

        @Override
        public String toString() {
            return "MutableState(value=" + value + ")";
        }
    }
}
