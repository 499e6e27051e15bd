// Stand-in for a lazy-layout item's placeable animation, updated by ProxyServer.
package unnamed;

public interface ItemChild {
    void update();
}
