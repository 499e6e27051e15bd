// Stand-in for OkHttp's ExchangeCodec.
package unnamed;

import java.io.IOException;
import okhttp3.Response;
import okio.Source;

public interface Codec {
    Connection connection();

    long reportedContentLength(Response response) throws IOException;

    Source openResponseBodySource(Response response) throws IOException;

    ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;
}
