// Stand-in for foundation's VerticalScrollLayoutModifier: cursor offset, scroller position, transformed text, layout result provider.
package unnamed;

import kotlin.jvm.functions.Function0;

public class VerticalScrollLayoutModifier {
    public int cursorOffset;
    public TextFieldScrollerPosition scrollerPosition;
    public TransformedText transformedText;
    public Function0 textLayoutResultProvider;
}
