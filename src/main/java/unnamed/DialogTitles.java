/*
 * Supplies three shared dialog title blocks, each wrapping an instance that renders one string
 * resource as text. All three are built once when the class loads and are reused by every caller.
 */
package unnamed;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dialog title bodies that capture nothing: h the AI-services dialog, i the sign-out dialog, j
 * the language dialog.
 */
public final class DialogTitles implements Function2 {
    /**
     * Because the blocks are static, one instance per title serves all dialogs. The resource id is
     * resolved through the composer each time the title renders.
     */
    public static final ComposableBlock aiServices = new ComposableBlock(-985533293, false, new DialogTitles(R.string.ai_title));
    public static final ComposableBlock signOut = new ComposableBlock(-985540014, false, new DialogTitles(R.string.signout));
    public static final ComposableBlock language = new ComposableBlock(-985538128, false, new DialogTitles(R.string.language));

    public final int titleRes;

    public DialogTitles(int titleRes) {
        this.titleRes = titleRes;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Text.render(Ui.stringResource(titleRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
