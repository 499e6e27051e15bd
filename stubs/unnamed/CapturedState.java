// Stand-in for state captured by a suspended call.
package unnamed;

public class CapturedState {
}
