// Stand-in for OkHttp's Http1ExchangeCodec.AbstractSource: a response-body source reading from the connection's source.
package unnamed;

import java.io.IOException;
import okhttp3.Headers;
import okio.Buffer;
import okio.Source;
import okio.Timeout;

public abstract class AbstractSource implements Source {
    public boolean closed;
    public final Connection connection;
    public final Source source;

    public AbstractSource(Connection connection, Source source) {
        this.connection = connection;
        this.source = source;
    }

    public long read(long byteCount, Buffer sink) throws IOException {
        // Plain pass-through; OkHttp's read also retires the connection and ends the response on
        // IOException.
        return source.read(sink, byteCount);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return read(byteCount, sink);
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    public void finishResponse(Headers trailers) {
    }
}
