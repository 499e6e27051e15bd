// Stand-in for a library hook ProxyConnector implements (identity unclear).
package unnamed;

public interface SlotCleaner {
    void clearSlots(SlotStore store);
}
