// Stand-in for an unidentified key interface.
package unnamed;

public interface Key {
}
