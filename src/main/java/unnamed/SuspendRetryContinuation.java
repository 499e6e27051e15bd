/*
 * Continuation that stores the resumed result and calls target.retry again with 0.0F, so the
 * suspended retry resumes from its saved label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final RetryTarget target;

   public SuspendRetryContinuation(RetryTarget target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks the call as a resumption.
      this.label |= Integer.MIN_VALUE;
      // Passes itself so retry can read result and label.
      return this.target.retry(0.0F, this);
   }
}
