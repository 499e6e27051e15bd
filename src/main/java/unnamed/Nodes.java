package unnamed;

/**
 * The layout-node sequence every Row/Column/Box of the app's hand-written bodies opens with
 * (as in ProxyScreens): key hash and locals, the materialized modifier, a node created or reused,
 * then its measure policy, locals, key hash and modifier. The caller closes it with
 * composer.end(true).
 */
final class Nodes {
    private Nodes() {
    }

    static void begin(Composer composer, Object measurePolicy, Modifier modifier) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        LocalMap locals = composer.currentCompositionLocalMap();
        Modifier resolved = Composables.materialize(composer, modifier == null ? ModifierRoot.INSTANCE : modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNodes.FACTORY);
        } else {
            composer.useNode();
        }
        Ui.set(UiNodes.setMeasurePolicy, composer, measurePolicy);
        Ui.set(UiNodes.setLocalMap, composer, locals);
        Templates.updateKeyHash(keyHash, composer, UiNodes.setKeyHash, composer);
        Ui.set(UiNodes.setModifier, composer, resolved);
    }

    /** A column with the given vertical arrangement. */
    static void column(Composer composer, Arrangement arrangement, Modifier modifier) {
        begin(composer, RememberPlacement.columnPolicy(arrangement, composer, 0), modifier);
    }

    /** A row with the given horizontal arrangement, children centred vertically. */
    static void row(Composer composer, HorizontalArrangement arrangement, Modifier modifier) {
        begin(composer, RememberCache.rememberKey(arrangement, UiNodes.centerVertically, composer, 0), modifier);
    }

    /** A box with children at its top start. */
    static void box(Composer composer, Modifier modifier) {
        begin(composer, ContentLoader.boxMeasurePolicy(UiNodes.topStart, false), modifier);
    }

    /** A box with children centred. */
    static void centered(Composer composer, Modifier modifier) {
        begin(composer, ContentLoader.boxMeasurePolicy(UiNodes.center, false), modifier);
    }
}
