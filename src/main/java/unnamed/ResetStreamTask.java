package unnamed;

import java.io.IOException;

/**
 * Writes the error code to the buffer, sends a stream reset with CANCEL, then drops the stream.
 */
public final class ResetStreamTask implements ClickHandler {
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
    public final Object run() {
        try {
            // lets an IOException that the calls below do not declare be caught
            if(false) {
                throw (IOException) null;
            }
            // Fails with a NullPointerException if the peer is null.
            connection.peer.getClass();
            writer.writeInt(errorCode);
            connection.frameWriter.rstStream(streamId, ErrorCode.CANCEL);
            // The stream table is guarded by the connection's monitor.
            synchronized(connection) {
                connection.streams.remove(streamId);
            }
        } catch(IOException ignore) {
        }
        // IOExceptions are swallowed, so the result is always the unit value.
        return UnitObject.INSTANCE;
    }
}
