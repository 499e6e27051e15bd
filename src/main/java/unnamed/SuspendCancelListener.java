/*
 * Forwards a failure to a stored function as a non-interruptible error handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendCancelListener extends ErrorHandler {

   public final Function1 continuation;

   public SuspendCancelListener(Function1 continuation) {
      this.continuation = continuation;
   }

   @Override
   public boolean isInterruptible() {
      return false;
   }

   @Override
   public void onFailure(Throwable reason) {
      // The throwable is passed on unchanged to the continuation function.
      continuation.invoke(reason);
   }
}
