// Stand-in for a library singleton that ProxyConnector holds (identity unclear).
package unnamed;

public class SharedState {
}
