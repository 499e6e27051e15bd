// Stand-in for an unidentified listener interface.
package unnamed;

public interface Listener {
}
