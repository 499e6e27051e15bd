package unnamed;

public final class ProbeScope extends ScopeBase {
   /**
    * Adds nothing to ScopeBase; the given function is its only input.
    */
   public ProbeScope(SuspendFunction function) {
      super(function);
   }
}
