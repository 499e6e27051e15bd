// Stand-in for OkHttp's ExchangeCodec.Carrier and Http1ExchangeCodec (one R8 name): the members the dead OkHttp files use.
package unnamed;

import java.io.IOException;
import okhttp3.Headers;

public class Connection {
    public static final Headers EMPTY_TRAILERS = Headers.of();
    public Connection carrier;
    public CodecStreams exchange;
    public HeaderReader headersReader;

    public void noNewExchanges() {
    }

    public void connectionFailed(HttpCall call, IOException e) {
    }
}
