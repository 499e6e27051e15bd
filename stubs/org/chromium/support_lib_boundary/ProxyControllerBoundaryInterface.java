// Stand-in for the chromium support-library boundary ProxyControllerBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Executor;

public interface ProxyControllerBoundaryInterface {
    void setProxyOverride(String[][] proxyRules, String[] bypassRules, Runnable listener, Executor executor);

    void setProxyOverride(String[][] proxyRules, String[] bypassRules, Runnable listener, Executor executor, boolean reverseBypass);
}
