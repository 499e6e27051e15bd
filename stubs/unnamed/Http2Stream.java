// Stand-in for OkHttp's Http2Stream: close(code, cause).
package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;

public class Http2Stream {
    public void close(ErrorCode code, IOException cause) {
    }
}
