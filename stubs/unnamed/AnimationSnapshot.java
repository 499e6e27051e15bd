// Stand-in for Compose animation's AnimationState (valueState).
package unnamed;

public class AnimationSnapshot {
    public MutableState valueState;
}
