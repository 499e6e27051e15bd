package unnamed;

public abstract class RememberCache {

    public static final LayoutNode defaultKey = new LayoutNode(ArrayUtils.NONE, ComposeKeys.DEFAULT);

    public static final LayoutNode rememberKey(Modifier root, Arrangement insets, Composer compositor, int changed) {
        // Default arguments share one key and store nothing in the composition.
        if(root.equals(ArrayUtils.NONE) && Equality.equal(insets, ComposeKeys.DEFAULT)) {
            compositor.startReplaceableGroup(-1073830487);
            compositor.endGroup(false);
            return defaultKey;
        }

        // Group keys must stay fixed across compositions or the remembered slot is lost.
        compositor.startReplaceableGroup(-1073779616);
        // non-zero when either argument changed since the last composition
        int invalid = (((changed & 14 ^ 6) <= 4 || compositor.changed(root) == false) && (changed & 6) != 4 ? 0 : 1)
                | (((changed & 112 ^ 48) > 32 && compositor.changed(insets) != false) || (changed & 48) == 32 ? 1 : 0);
        LayoutNode key;
        Object remembered = compositor.rememberedValue();
        // Reuses the stored key only if no argument changed and something was stored;
        // Sentinel.EMPTY means nothing yet.
        if(invalid == 0 && remembered != Sentinel.EMPTY) {
            key = (LayoutNode) remembered;
        } else {
            key = new LayoutNode(root, insets);
            compositor.updateRememberedValue(key);
        }
        compositor.endGroup(false);
        return key;
    }
}
