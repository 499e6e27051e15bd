// Stand-in for a library dispatcher whose queue ProxyTask kind 2 feeds.
package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Dispatcher {
    public final Queue<Object> queue = new ConcurrentLinkedQueue<>();
}
