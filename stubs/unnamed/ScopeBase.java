// Stand-in for a scope wrapping a two-argument function.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ScopeBase {
    public final Function2 function;

    public ScopeBase(Function2 function) {
        this.function = function;
    }
}
