// Stand-in for Compose ui's SemanticsPropertyReceiver: set(key, value).
package unnamed;

public interface PropertyMap {
    void a(KeyType key, Object value);
}
