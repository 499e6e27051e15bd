// Stand-in for an animation scope.
package unnamed;

public class MotionScope {
}
