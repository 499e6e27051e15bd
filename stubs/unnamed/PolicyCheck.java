// Stand-in for a library predicate hook ProxyConnector implements (identity unclear).
package unnamed;

public interface PolicyCheck {
    boolean matchesAny(Object a, Object b);
}
