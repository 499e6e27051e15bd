// Stand-in for the suspend function a ResumeContinuation re-enters (f0).
package unnamed;

public interface le1 {
    Object f0(long value, Object continuation);
}
