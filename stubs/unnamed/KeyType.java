// Stand-in for Compose ui's SemanticsPropertyKey.
package unnamed;

public final class KeyType {
}
