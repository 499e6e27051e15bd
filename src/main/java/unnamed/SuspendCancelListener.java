package unnamed;

public final class SuspendCancelListener extends ErrorHandler {

   public final PropertyValidator continuation;

   public SuspendCancelListener(PropertyValidator continuation) {
      this.continuation = continuation;
   }

   /**
    * Reports itself as non-interruptible; any failure is passed unchanged to continuation.
    */
   @Override
   public boolean isInterruptible() {
      return false;
   }

   @Override
   public void onFailure(Throwable reason) {
      continuation.invoke(reason);
   }
}
