// Stand-in for OkHttp's Http2Reader: b = nextFrame(requireSettings, handler).
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class Http2Reader implements Closeable {
    public boolean b(boolean requireSettings, Object handler) throws IOException {
        return false;
    }

    @Override
    public void close() {
    }
}
