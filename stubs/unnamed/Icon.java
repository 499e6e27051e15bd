// Stand-in for material3 Icon: an icon node (description = contentDescription, value = icon name).
package unnamed;

public final class Icon {
    private Icon() {
    }

    public static void render(TextLayoutKey icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        UiTree.Node n = composer.leaf("icon", modifier);
        if (contentDescription != null) n.description = contentDescription;
        n.value = icon.label;
    }
}
