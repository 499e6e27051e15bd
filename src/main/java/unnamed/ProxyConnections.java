package unnamed;

import java.io.IOException;
import java.net.Socket;

/** The upstream-proxy calls the forwarder makes, over ProxyConnector. */
public final class ProxyConnections {
    private ProxyConnections() {
    }

    /** A socket to host:port through the upstream proxy (HTTP CONNECT or SOCKS5). */
    public static Socket connect(UpstreamConfig config, String host, int port) throws ProxyException {
        return ProxyConnector.openTunnel(config, host, port);
    }

    /** A plain socket to the upstream proxy itself. */
    public static Socket connectUpstream(UpstreamConfig config) throws ProxyException {
        return ProxyConnector.openSocket(config);
    }

    public static String basicCredentials(String username, String password) {
        return ProxyConnector.basicAuthHeader(username, password);
    }

    public static ProxyException classifyError(IOException e) {
        return ProxyConnector.toConnectException(e);
    }
}
