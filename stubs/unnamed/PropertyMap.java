// Stand-in for Compose ui's SemanticsPropertyReceiver: set(key, value).
package unnamed;

public interface PropertyMap {
    void set(KeyType key, Object value);
}
