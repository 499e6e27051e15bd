// Stand-in for OkHttp's RealConnection.
package unnamed;

import java.net.Socket;

public class RealConnection extends Connection {
    public Socket socket;

    public void activate() {
    }
}
