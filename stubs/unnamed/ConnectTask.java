// Stand-in for the OkHttp task that runs one connect plan.
package unnamed;

public class ConnectTask extends TaskBase {
    public final Plan plan;
    public final ConnectionFinder finder;

    public ConnectTask(String name, Plan plan, ConnectionFinder finder) {
        super(name, true);
        this.plan = plan;
        this.finder = finder;
    }

    @Override
    public long nextDelayNanos() {
        return -1L;
    }
}
