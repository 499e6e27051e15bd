/*
 * Callback that discards errorCode bytes from writer, sends a CANCEL reset for streamId, then
 * drops that stream from the connection's map, swallowing any IOException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.http2.ErrorCode;
import okio.Buffer;

import java.io.IOException;

public final class ResetStreamTask implements Function0 {
    public final Http2Connection connection;
    public final int streamId;
    public final Buffer writer;
    public final int errorCode;

    public ResetStreamTask(Http2Connection connection, int streamId, Buffer writer, int errorCode, boolean needsTracking) {
        this.connection = connection;
        this.streamId = streamId;
        this.writer = writer;
        this.errorCode = errorCode;
    }

    @Override
    public final Object invoke() {
        try {
            // lets an IOException that the calls below do not declare be caught
            if(false) {
                throw (IOException) null;
            }
            connection.peer.getClass();
            // Buffer.skip throws EOFException when fewer bytes remain; any IOException here or
            // from rstStream skips the rest, so the stream stays in the map.
            writer.skip(errorCode);
            connection.frameWriter.rstStream(streamId, ErrorCode.CANCEL);
            synchronized(connection) {
                connection.streams.remove(streamId);
            }
        } catch(IOException ignore) {
        }
        return Unit.INSTANCE;
    }
}
