// Stand-in for the suspend function a SuspendRetryContinuation re-enters.
package unnamed;

public interface RetryTarget {
    Object retry(float value, Object continuation);
}
