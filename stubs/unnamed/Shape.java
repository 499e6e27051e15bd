// Stand-in for Compose's Shape; also the vector icon's root group type.
package unnamed;

public interface Shape {
}
