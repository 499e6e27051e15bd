// Stand-in for a Kotlin KProperty of Compose ui's semantics delegated properties.
package unnamed;

public final class PropertyKey {
}
