// Stand-in for foundation's VerticalScrollLayoutModifier: b = cursor, a = position, c = transformed text, d = layout result.
package unnamed;

import kotlin.jvm.functions.Function0;

public class v52 {
    public int b;
    public ry1 a;
    public k22 c;
    public Function0 d;
}
