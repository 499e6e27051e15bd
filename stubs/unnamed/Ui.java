// Stand-in for Compose's Updater.set / ComposeUiNode apply and stringResource.
package unnamed;

import android.content.Context;

public final class Ui {
    private Ui() {
    }

    /** Nodes are rebuilt on every pass, so every setter is applied. */
    public static void set(NodeSetter setter, Composer composer, Object value) {
        composer.apply(value, setter);
    }

    public static void markReused(Composer composer) {
    }

    public static String stringResource(int id, Composer composer) {
        return ((Context) composer.consume(AndroidCompositionLocals.LocalContext)).getString(id);
    }

    public static String stringResource(int id, Object[] args, Composer composer) {
        return ((Context) composer.consume(AndroidCompositionLocals.LocalContext)).getString(id, args);
    }

    // Dead-code members: toInsetValues (InsetsListener), invalidateNode (WrapperNodeElement).
    public static Object toInsetValues(Object insets) {
        return insets;
    }

    public static void invalidateNode(Object node) {
    }
}
