// Stand-in for OkHttp's Http2Reader (nextFrame).
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public class Http2Reader implements Closeable {
    /**
     * Reads nothing and gives false, where OkHttp reads a frame.
     */
    public boolean nextFrame(boolean requireSettings, Object handler) throws IOException {
        return false;
    }

    @Override
    public void close() {
    }
}
