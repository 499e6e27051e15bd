// Stand-in for foundation's FlowRow: a layout node holding its content.
package unnamed;

public final class FlowLayout {
    private FlowLayout() {
    }

    public static void flowRow(Modifier modifier, StyledDp horizontal, StyledDp vertical, CrossAlignment alignment, int maxItems, int maxLines, Object content, Composer composer, int changed) {
        composer.node("layout", modifier);
        composer.slot(1, content, true);
        composer.endNode();
    }
}
