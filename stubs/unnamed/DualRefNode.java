// Stand-in for a Compose modifier node holding two callbacks.
package unnamed;

import kotlin.jvm.functions.Function1;

public class DualRefNode extends ModifierNode {
    public Function1 first;
    public Function1 second;
}
