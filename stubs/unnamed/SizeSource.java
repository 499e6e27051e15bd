// Stand-in for a library size hook ProxyConnector implements (identity unclear).
package unnamed;

public interface SizeSource {
    float maximumSize();
}
