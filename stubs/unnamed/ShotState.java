// Stand-in for Compose animation's FlingInfo (velocity, distance, duration).
package unnamed;

public class ShotState {
    public final float velocity;
    public final float distance;
    public final long duration;

    public ShotState(float velocity, float distance, long duration) {
        this.velocity = velocity;
        this.distance = distance;
        this.duration = duration;
    }
}
