// Stand-in for Okio's ByteString as ProxyConnector builds it (bytes plus a cached UTF-8 text).
package unnamed;

public class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public final byte[] data;
    public String utf8;

    public ByteString(byte[] data) {
        this.data = data;
    }
}
