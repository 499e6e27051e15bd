// Stand-in for a handle captured by a suspended call.
package unnamed;

public class CapturedHandle {
}
