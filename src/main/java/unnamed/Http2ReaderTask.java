/*
 * Runs the read loop of an HTTP/2 connection as a Kotlin Function0 that returns Unit. The first
 * nextFrame call must deliver the SETTINGS preface, and frames are then read until nextFrame
 * returns false. The codes passed to close record how the loop ended: NO_ERROR for the connection
 * and CANCEL for streams on a clean end, or PROTOCOL_ERROR for both, with the exception as cause,
 * after an IOException. The reader is closed quietly afterwards.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;

import java.io.IOException;

public final class Http2ReaderTask implements Function0 {
   public final Http2Connection connection;
   public final Http2Reader reader;

   public Http2ReaderTask(Http2Connection connection, Http2Reader reader) {
      this.connection = connection;
      this.reader = reader;
   }

   @Override
   public final Object invoke() {
      try {
         Http2Connection connection = this.connection;
         Http2Reader reader = this.reader;
         // INTERNAL_ERROR stays only if a throwable other than IOException leaves the loop; close
         // still runs with it, and the throwable is then rethrown.
         ErrorCode connectionCode = ErrorCode.INTERNAL_ERROR;
         ErrorCode streamCode = ErrorCode.INTERNAL_ERROR;
         IOException failure = null;
         try {
            if (!reader.nextFrame(true, this)) {
               throw new IOException("Required SETTINGS preface not received");
            }

            while (reader.nextFrame(false, this)) {
            }

            connectionCode = ErrorCode.NO_ERROR;
            streamCode = ErrorCode.CANCEL;
         } catch (IOException e) {
            failure = e;
            connectionCode = ErrorCode.PROTOCOL_ERROR;
            streamCode = ErrorCode.PROTOCOL_ERROR;
         } finally {
            // Runs on every path, so the connection is always closed and Util.closeQuietly always gets the
            // reader.
            connection.close(connectionCode, streamCode, failure);
            Util.closeQuietly(reader);
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // passes checked throwables on without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
