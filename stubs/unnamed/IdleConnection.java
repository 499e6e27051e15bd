// Stand-in for OkHttp's RealConnection as the pool sees it.
package unnamed;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class IdleConnection {
    public long idleAt;
    public final List allocations = new ArrayList();
    public boolean closed;
    public Socket socket;
}
