// Stand-in for OkHttp's platform SocketAdapter: a type only.
package unnamed;

public interface SocketAdapter {
}
