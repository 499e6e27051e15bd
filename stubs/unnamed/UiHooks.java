// Stand-in for androidx.activity's enableEdgeToEdge (prepareWindow) and foundation's BasicTextField
// (basicTextField), recorded as a "textfield" node of the composition tree.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UiHooks {
    private UiHooks() {
    }

    /** Edge-to-edge window: nothing is drawn, so nothing to prepare. */
    public static void prepareWindow(BaseActivity activity) {
    }

    /**
     * A single text field node: value = the text, onValueChange = the edit handler, onSubmit = the
     * keyboard's Go action. readOnly disables typing. maxLines / minLines / singleLine, styling,
     * visual transformation and decoration do not change the recorded node.
     */
    public static void basicTextField(String value, Function1 onValueChange, Modifier modifier, boolean readOnly, TextStyle style,
                                      StyleWrapper keyboardOptions, ComposeWrapper keyboardActions, boolean singleLine, int maxLines, int minLines,
                                      Object visualTransformation, Object onTextLayout, Object cursorBrush, Object decorationBox,
                                      Composer composer, int changed) {
        UiTree.Node node = composer.node("textfield", modifier);
        node.value = value;
        node.enabled = !readOnly;
        node.onValueChange = onValueChange;
        node.onSubmit = keyboardActions != null ? keyboardActions.onGo : null;
        composer.endNode();
    }
}
