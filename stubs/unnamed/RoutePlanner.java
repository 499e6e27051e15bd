// Stand-in for OkHttp's RoutePlanner.
package unnamed;

import java.util.ArrayDeque;

public class RoutePlanner {
    public final ArrayDeque deferredPlans = new ArrayDeque();
    public HttpCall call;
    public RouteAddress address;

    /**
     * Always false, and plan always gives null, while OkHttp's planner plans routes.
     */
    public boolean hasNext(Object failedConnection) {
        return false;
    }

    public Plan plan() {
        return null;
    }
}
