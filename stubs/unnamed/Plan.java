// Stand-in for OkHttp's RoutePlanner.Plan.
package unnamed;

public interface Plan {
    void cancel();

    Plan retry();

    boolean isReady();

    ConnectResult connectTlsEtc();

    Connection handleSuccess();
}
