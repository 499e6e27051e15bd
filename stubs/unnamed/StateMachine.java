// Stand-in for the suspend function a SuspendContinuation re-enters (b).
package unnamed;

public final class StateMachine {
    private StateMachine() {
    }

    public static Object b(Object receiver, long value, Object continuation) {
        return null;
    }
}
