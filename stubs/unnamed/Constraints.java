// Stand-in for Compose ui's Constraints.
package unnamed;

public class Constraints {
}
