/*
 * Supplies a RowPolicy for a composition, returning the shared defaultKey for the default
 * arrangement and alignment and otherwise a remembered instance rebuilt only when an argument
 * changed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class RememberCache {

    public static final RowPolicy defaultKey = new RowPolicy(ArrayUtils.start, UiNodes.top);

    public static final RowPolicy rememberKey(HorizontalArrangement root, CrossAlignment insets, Composer compositor, int changed) {
        if(root.equals(ArrayUtils.start) && Intrinsics.areEqual(insets, UiNodes.top)) {
            compositor.startReplaceGroup(-1073830487);
            compositor.end(false);
            return defaultKey;
        }

        compositor.startReplaceGroup(-1073779616);
        // non-zero when either argument changed since the last composition
        int invalid = (((changed & 14 ^ 6) <= 4 || compositor.changed(root) == false) && (changed & 6) != 4 ? 0 : 1)
                | (((changed & 112 ^ 48) > 32 && compositor.changed(insets) != false) || (changed & 48) == 32 ? 1 : 0);
        RowPolicy key;
        Object remembered = compositor.rememberedValue();
        // A new RowPolicy replaces the stored one when root or insets changed or nothing has been
        // remembered yet; each branch closes its replace group with end.
        if(invalid == 0 && remembered != Sentinel.EMPTY) {
            key = (RowPolicy) remembered;
        } else {
            key = new RowPolicy(root, insets);
            compositor.updateRememberedValue(key);
        }
        compositor.end(false);
        return key;
    }
}
