/*
 * Binds a two-argument function to ScopeBase without adding behavior.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ProbeScope extends ScopeBase {
   public ProbeScope(Function2 function) {
      super(function);
   }
}
