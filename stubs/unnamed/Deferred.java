// Stand-in for a library deferred value that ProxyTask's default kind completes with a callback.
package unnamed;

public class Deferred {
    public boolean completed;
    public Callback callback;
}
