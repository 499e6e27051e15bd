// Stand-in for OkHttp's RoutePlanner.ConnectResult (mask: defaulted arguments).
package unnamed;

public class ConnectResult {
    public final Plan plan;
    public final ConnectPlan nextPlan;
    public Throwable throwable;

    public ConnectResult(Plan plan, ConnectPlan nextPlan, int mask) {
        this.plan = plan;
        this.nextPlan = nextPlan;
    }
}
