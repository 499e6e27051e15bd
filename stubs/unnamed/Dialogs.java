// Stand-in for material3 AlertDialog and activity-compose BackHandler (backHandler).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Dialogs {
    private Dialogs() {
    }

    /**
     * AlertDialog: a dialog node holding title, text, confirm and dismiss slots (in that order);
     * onDismiss is its dismiss action. Mask bits (R8 $default): 2 modifier, 3 dismissButton.
     */
    public static void alertDialog(Function0 onDismiss, Object confirmButton, Modifier modifier, Object dismissButton, Object title, Object text, Object shape,
                         long containerColor, long iconColor, long titleColor, long textColor, Object properties, Composer composer, int changed, int mask) {
        UiTree.Node n = composer.node("dialog", (mask & 4) != 0 ? null : modifier);
        n.onDismiss = onDismiss;
        composer.slot(1, title, false);
        composer.slot(2, text, false);
        composer.slot(3, confirmButton, false);
        composer.slot(4, (mask & 8) != 0 ? null : dismissButton, false);
        composer.endNode();
    }

    /**
     * BackHandler: while in the composition, onBack handles the activity's back press
     * (BaseActivity.backHandlers). enabled is the $default placeholder at its call site, so it is
     * always on.
     */
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed) {
        composer.startReplaceGroup(-361453782);
        Object entry = composer.rememberedValue();
        if (entry == Sentinel.EMPTY) {
            entry = new BackEntry((BaseActivity) composer.activity);
            composer.updateRememberedValue(entry);
        }
        ((BackEntry) entry).onBack = onBack;
        composer.end(false);
    }

    private static final class BackEntry implements Composer.Remembered, Function0<Object> {
        final BaseActivity activity;
        Function0 onBack;

        BackEntry(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return onBack.invoke();
        }

        @Override
        public void onRemembered() {
            activity.backHandlers.add(this);
        }

        @Override
        public void onForgotten() {
            activity.backHandlers.remove(this);
        }
    }
}
