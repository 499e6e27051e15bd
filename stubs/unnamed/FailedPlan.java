// Stand-in for OkHttp's FailedPlan.
package unnamed;

public class FailedPlan implements Plan {
    public final ConnectResult result;

    public FailedPlan(Throwable e) {
        this.result = new ConnectResult(this, null, 2);
        this.result.throwable = e;
    }

    @Override
    public void cancel() {
    }

    /**
     * Gives null, as handleSuccess does, where OkHttp's FailedPlan throws for both.
     */
    @Override
    public Plan retry() {
        return null;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public ConnectResult connectTlsEtc() {
        return result;
    }

    @Override
    public Connection handleSuccess() {
        return null;
    }
}
