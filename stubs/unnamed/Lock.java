// Stand-in for a library lock released by ProxyTask kind 1 after its runnable.
package unnamed;

public interface Lock {
    void release();
}
