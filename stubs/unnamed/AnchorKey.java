// Stand-in for Compose runtime's Anchor key.
package unnamed;

public class AnchorKey {
}
