// Stand-in for the callback of a Deferred.
package unnamed;

public interface Callback {
    void onReady(Deferred value);
}
