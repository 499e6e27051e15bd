// Stand-in for Compose runtime's DerivedState.
package unnamed;

public class DerivedState {
}
