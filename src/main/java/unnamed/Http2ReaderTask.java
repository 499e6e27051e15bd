package unnamed;

import java.io.IOException;

public final class Http2ReaderTask implements rc0 {
   public final kh0 connection;
   public final nh0 reader;

   public Http2ReaderTask(kh0 connection, nh0 reader) {
      this.connection = connection;
      this.reader = reader;
   }

   @Override
   public final Object a() {
      try {
         kh0 connection = this.connection;
         nh0 reader = this.reader;
         f60 connectionCode = f60.INTERNAL_ERROR;
         f60 streamCode = f60.INTERNAL_ERROR;
         IOException failure = null;
         try {
            // The first read passes true and must succeed, or the connection fails with a protocol
            // error.
            if (!reader.b(true, this)) {
               throw new IOException("Required SETTINGS preface not received");
            }

            while (reader.b(false, this)) {
            }

            // A clean end closes the connection with NO_ERROR and streams with CANCEL. A non-IO
            // throwable leaves both codes at INTERNAL_ERROR.
            connectionCode = f60.NO_ERROR;
            streamCode = f60.CANCEL;
         } catch (IOException e) {
            failure = e;
            connectionCode = f60.PROTOCOL_ERROR;
            streamCode = f60.PROTOCOL_ERROR;
         } finally {
            // Runs on every path, so the connection is always closed and wa2.b always gets the
            // reader.
            connection.b(connectionCode, streamCode, failure);
            wa2.b(reader);
         }

         return f42.a;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // passes checked throwables on without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
