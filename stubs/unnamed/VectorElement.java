// Stand-in for Compose's VectorNode (base of a vector path or group).
package unnamed;

public abstract class VectorElement {
}
