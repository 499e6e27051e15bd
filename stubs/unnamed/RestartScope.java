// Stand-in for Compose's RecomposeScope (ScopeUpdateScope): holds the restart lambda; the stand-in recomposes the whole content instead.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RestartScope {
    public Function2 block;

    // RecomposeScopeImpl internals read by the dead TaskFunction kind 0.
    public int currentToken;
    public Object trackedInstances;
    public MutableScatterSet trackedDependencies;
}
