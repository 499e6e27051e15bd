// Stand-in for OkHttp's EventListener list.
package unnamed;

public class ListenerList {
}
