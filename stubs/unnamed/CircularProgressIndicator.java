// Stand-in for material3 CircularProgressIndicator (indeterminate): a progress node.
package unnamed;

public final class CircularProgressIndicator {
    private CircularProgressIndicator() {
    }

    public static void render(Modifier modifier, long color, Composer composer, int changed) {
        composer.leaf("progress", modifier);
    }
}
