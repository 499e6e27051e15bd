// Stand-in for an OkHttp listener set.
package unnamed;

public class ListenerSet {
}
