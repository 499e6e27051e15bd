// Stand-in for material3 Card: a layout node; content is a ColumnScope slot.
package unnamed;

public final class Card {
    private Card() {
    }

    public static void render(Modifier modifier, long containerColor, Object content, Composer composer, int changed) {
        composer.node("layout", modifier);
        composer.slot(1, content, true);
        composer.endNode();
    }

    // Compose ui's float formatting for Rect.toString (used by the dead FloatRect).
    public static String formatFloat(float value) {
        return String.valueOf(value);
    }
}
