/*
 * On resumption, keeps the resume value in result, sets the sign bit of state and calls owner.f0
 * again with 0 and itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
   public Object result;
   public int state;
   public final le1 owner;

   public ResumeContinuation(le1 owner, ContinuationImpl parent) {
      super(parent);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // flags the pending call as resumed before re-entering it
      this.state |= Integer.MIN_VALUE;
      return this.owner.f0(0L, this);
   }
}
