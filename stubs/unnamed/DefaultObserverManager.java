// Stand-in for the observer manager of a Compose snapshot/resource flow.
package unnamed;

public class DefaultObserverManager {
    public void unregister(Object observer) {
    }

    public void dispose() {
    }
}
