// Stand-in for the holder whose pending job ProbeCoroutine kind 3 replaces.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class ProbeHolder {
    public final AtomicReference<Object> pending = new AtomicReference<>();
}
