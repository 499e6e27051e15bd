// Stand-in for a library store that SlotCleaner clears.
package unnamed;

public interface SlotStore {
    void clear();
}
