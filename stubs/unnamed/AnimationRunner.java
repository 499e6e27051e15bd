// Stand-in for Compose animation's animateTo.
package unnamed;

public final class AnimationRunner {
    private AnimationRunner() {
    }

    public static void animateTo(AnimationSnapshot state, float target, Object spec, Object onFrame) {
    }
}
