// Stand-in for OkHttp's Exchange.ResponseBodySource: forwards to the codec's source.
package unnamed;

import okio.ForwardingSource;
import okio.Source;

/**
 * Only forwards reads, while OkHttp's source also counts the bytes received and completes the
 * exchange at the end or on close.
 */
public class ResponseBodySource extends ForwardingSource {
    public final Exchange exchange;
    public final long contentLength;
    public final boolean completed;

    public ResponseBodySource(Exchange exchange, Source delegate, long contentLength, boolean completed) {
        super(delegate);
        this.exchange = exchange;
        this.contentLength = contentLength;
        this.completed = completed;
    }
}
