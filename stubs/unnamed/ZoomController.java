// Stand-in for a Compose animation controller (animate to a target).
package unnamed;

public class ZoomController {
    public void animate(float target, Transition spec) {
    }
}
