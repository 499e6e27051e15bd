/*
 * Base listener for HTTP/2 connection events: onOpen only rejects null settings, and refuseStream
 * closes the given stream with REFUSED_STREAM.
 */
package unnamed;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Settings;

public abstract class Http2StreamListener {
   public static final NoOpListener NO_OP_LISTENER = new NoOpListener();

   public void onOpen(Http2Connection connection, Settings settings) {
      settings.getClass();
   }

   public void refuseStream(Http2Stream stream) {
      stream.close(ErrorCode.REFUSED_STREAM, null);
   }
}
