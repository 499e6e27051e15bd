// Stand-in for Compose animation helpers (copy with value, round).
package unnamed;

public final class AnimationMath {
    private AnimationMath() {
    }

    public static AnimationSnapshot withValue(AnimationSnapshot state, float value) {
        return state;
    }

    public static int round(float value) {
        return Math.round(value);
    }
}
