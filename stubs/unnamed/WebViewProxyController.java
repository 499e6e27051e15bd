// Stand-in for the WebView's ProxyController implementation: it records the override it is
// given (readable from the statics below) and runs the completion listener on the given executor.
package unnamed;

import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;

public final class WebViewProxyController implements ProxyControllerBoundaryInterface {
    /** Rows of {scheme filter, proxy URL}, e.g. {"*", "127.0.0.1:PORT"}; null = no override. */
    public static volatile String[][] proxyRules;
    public static volatile String[] bypassRules;
    public static volatile boolean reverseBypass;

    @Override
    public void setProxyOverride(String[][] rules, String[] bypass, Runnable listener, Executor executor) {
        setProxyOverride(rules, bypass, listener, executor, false);
    }

    @Override
    public void setProxyOverride(String[][] rules, String[] bypass, Runnable listener, Executor executor, boolean reverse) {
        proxyRules = rules;
        bypassRules = bypass;
        reverseBypass = reverse;
        executor.execute(listener);
    }
}
