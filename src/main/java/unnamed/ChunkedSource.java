/*
 * Reads an HTTP/1.1 chunked body from the connection's exchange source and hands out only chunk
 * data. Each chunk starts with a hexadecimal size line, which may carry extensions after a
 * semicolon, and its data ends with a line break. A chunk of size zero ends the body: the trailer
 * headers are read through the connection's headersReader and passed to finishResponse.
 * bytesInChunk tracks where the reader is inside the current chunk. close tries to drain the
 * unread rest briefly; if that fails, it tells the carrier to take no new exchanges.
 */
package unnamed;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSource;
import okio.Source;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class ChunkedSource extends AbstractSource {
    /**
     * Is -1 before the first size line is read, and 0 once the current chunk's data is used up;
     * both make the next read parse a size line.
     */
    public long bytesInChunk = -1;
    /**
     * Cleared when the zero-size last chunk is seen; after that, read returns -1.
     */
    public boolean hasMoreChunks = true;
    public final Connection connection;

    public ChunkedSource(Connection connection, Source source) {
        super(connection, source);
        source.getClass();
        this.connection = connection;
    }

    @Override
    final public void close() {
        if (closed) {
            return;
        }
        // Draining only matters while chunks are still expected. If the rest cannot be skipped
        // within 100 ms, or skipping throws, the connection is not at a message boundary. So no
        // new exchanges go over it, and the response ends with empty trailers.
        if (hasMoreChunks) {
            TimeZone timeZone = Util.UTC;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            timeUnit.getClass();
            boolean drained = false;
            try {
                drained = Util.skipAll(this, 100, timeUnit);
            } catch (IOException ignored) {
            }
            if (!drained) {
                this.connection.carrier.noNewExchanges();
                finishResponse(Connection.EMPTY_TRAILERS);
            }
        }
        closed = true;
    }

    @Override
    final public long read(long byteCount, Buffer buffer) {
        try {
            if (closed) {
                throw new IllegalStateException("closed");
            }
            if (!hasMoreChunks) {
                return -1L;
            }
            long remaining = this.bytesInChunk;
            CodecStreams exchange = this.connection.exchange;
            // Only a value of 0 means the previous chunk's data was fully read; the line break
            // after that data must be consumed before the next size line.
            if (remaining == 0 || remaining == -1) {
                if (remaining != -1) {
                    ((BufferedSource) exchange.source).readUtf8LineStrict(Long.MAX_VALUE);
                }
                try {
                    BufferedSource bufferedSource = (BufferedSource) exchange.source;
                    // The loop scans leading bytes in the ASCII ranges 0-9, a-f and A-F so the hex
                    // digits are buffered before readHexadecimalUnsignedLong. It stops at the
                    // first other byte or when no more bytes arrive. A non-hex first byte is
                    // reported in hex and turned into a ProtocolException below.
                    bufferedSource.require(1L);
                    Buffer sourceBuffer = bufferedSource.getBuffer();
                    int i = 0;
                    while (true) {
                        int next = i + 1;
                        if (bufferedSource.request(next)) {
                            byte b = sourceBuffer.getByte(i);
                            if ((b < 48 || b > 57) && ((b < 97 || b > 102) && (b < 65 || b > 70))) {
                                if (i == 0) {
                                    CharsKt.checkRadix(16);
                                    String string = Integer.toString(b, 16);
                                    string.getClass();
                                    String message = "Expected leading [0-9a-fA-F] character but was 0x".concat(string);
                                    throw new NumberFormatException(message);
                                }
                                break;
                            } else {
                                i = next;
                            }
                        } else {
                            break;
                        }
                    }
                    // For the line "1a;name=x" this gives 26, and the extensions read next are
                    // ";name=x".
                    this.bytesInChunk = sourceBuffer.readHexadecimalUnsignedLong();
                    String extensions = StringsKt.trim(((BufferedSource) exchange.source).readUtf8LineStrict(Long.MAX_VALUE)).toString();
                    // A size whose top bit is set reads as negative and is rejected, as is any
                    // text after the size that does not start with a semicolon.
                    if (this.bytesInChunk < 0 || (extensions.length() > 0 && !StringsKt.startsWith(extensions, ";", false))) {
                        throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesInChunk + extensions + '\"');
                    }
                } catch (NumberFormatException e) {
                    throw new ProtocolException(e.getMessage());
                }
                // A zero size is the last chunk; the lines after it are read as trailer headers.
                if (this.bytesInChunk == 0) {
                    this.hasMoreChunks = false;
                    finishResponse(this.connection.headersReader.readHeaders());
                }
                if (!this.hasMoreChunks) {
                    return -1L;
                }
            }
            // Never asks for more than the caller's count or past the end of the current chunk.
            long read = super.read(Math.min(byteCount, this.bytesInChunk), buffer);
            // Lowers the remaining count. When it reaches 0, the next read consumes the line break
            // and parses the next size line.
            if (read != -1) {
                this.bytesInChunk -= read;
                return read;
            }
            // End of stream inside a chunk means the body was cut short.
            this.connection.carrier.noNewExchanges();
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
            finishResponse(Connection.EMPTY_TRAILERS);
            throw protocolException;
        } catch (Throwable thrown) {
            // Lets the checked exceptions thrown above escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
