// Stand-in for foundation's size modifiers (fillMaxSize, fillMaxWidth, height, width); no layout.
package unnamed;

public final class Sizing {
    public static final FillModifier fillSize = new FillModifier();
    public static final FillModifier fillWidth = new FillModifier();

    private Sizing() {
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier.then(Modifier.PLAIN);
    }

    /** width */
    public static Modifier width(Modifier modifier, float width) {
        return modifier.then(Modifier.PLAIN);
    }
}
