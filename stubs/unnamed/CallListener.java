// Stand-in for OkHttp's EventListener.
package unnamed;

public class CallListener {
}
