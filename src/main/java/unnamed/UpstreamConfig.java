package unnamed;

/**
 * Upstream proxy settings of one subscription, used by the browser forwarder and the IP probe.
 * socks is true for a SOCKS5 proxy, false for an HTTP proxy.
 */
public final class UpstreamConfig {
    public final boolean socks;
    public final String host;
    public final int port;
    public final String username;
    public final String password;

    public UpstreamConfig(boolean socks, String host, int port, String username, String password) {
        this.socks = socks;
        this.host = host;
        this.port = port;
        this.username = username;
        this.password = password;
    }
}
