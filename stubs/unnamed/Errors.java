// Stand-in for the R8 outline of Kotlin's exhaustive-when failure (and a tagged merged singleton).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Errors {
    public final byte tag;

    /** Tagged instances (R8 merged singletons of ProxyConnector's library roles). */
    public Errors(byte tag) {
        this.tag = tag;
    }

    public static void noWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}
