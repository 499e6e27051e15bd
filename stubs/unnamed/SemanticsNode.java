// Stand-in for Compose ui's SemanticsNode: a type only.
package unnamed;

public class SemanticsNode {
}
