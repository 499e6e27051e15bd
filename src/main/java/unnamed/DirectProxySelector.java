/*
 * Proxy selector that answers any non-null URI with a one-element list of Proxy.NO_PROXY. A null
 * URI goes to Preconditions.reportError, reported connection failures are ignored, and INSTANCE is
 * the shared selector.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

// Always connects directly, without a proxy.
public final class DirectProxySelector extends ProxySelector {

    public static final DirectProxySelector INSTANCE = new DirectProxySelector();

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException exception) {
    }

    @Override
    public final List select(URI uri) {
        if (uri != null) {
            return CollectionsKt.listOf(Proxy.NO_PROXY);
        }
        Preconditions.reportError("uri must not be null");
        return null;
    }
}
