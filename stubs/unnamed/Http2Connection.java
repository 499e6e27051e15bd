// Stand-in for OkHttp's Http2Connection: the members the dead HTTP/2 tasks use.
package unnamed;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;

public class Http2Connection {
    public Object peer;
    public Http2Writer frameWriter;
    public final Map streams = new LinkedHashMap();

    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
    }
}
