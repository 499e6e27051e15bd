// Stand-in for the suspend function a ResumableContinuation re-enters.
package unnamed;

public interface SuspendTask {
    Object execute(Object continuation);
}
