// Stand-in for Compose animation's standard easing.
package unnamed;

public final class Easings {
    public static final Object standard = new Object();

    private Easings() {
    }
}
