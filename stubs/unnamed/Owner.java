// Stand-in for a Compose ui owner/parent callback.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Owner extends Function1<Object, Object> {
}
