// Stand-in for a library timeout hook ProxyConnector implements (identity unclear).
package unnamed;

public interface TimeoutSource {
    long getTimeoutMillis();
}
