// Stand-in for an unidentified item interface.
package unnamed;

public interface Item {
}
