// Stand-in for an unidentified session type.
package unnamed;

public class Session {
}
