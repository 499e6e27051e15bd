// Stand-in for a Compose ModifierNodeElement as an update value.
package unnamed;

public class Delta {
}
