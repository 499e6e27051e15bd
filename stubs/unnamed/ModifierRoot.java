// Stand-in for Compose's Modifier.Companion (the empty modifier).
package unnamed;

public final class ModifierRoot implements Modifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other == null ? this : other;
    }
}
