package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads the proxy's reply head to a CONNECT request. */
public final class SnapshotSupport {
    private SnapshotSupport() {
    }

    public static HttpHead readResponse(InputStream in) throws IOException {
        return HttpParser.readHead(in);
    }

    // Compose snapshot's current time (used by the dead ChildLayoutNode).
    public static long currentTime() {
        return System.nanoTime();
    }
}
