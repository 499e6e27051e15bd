// Stand-in for Compose runtime's Composition.
package unnamed;

public interface Composition {
}
