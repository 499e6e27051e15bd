// Stand-in for OkHttp's ConnectPlan.
package unnamed;

public abstract class ConnectPlan implements Plan {
}
