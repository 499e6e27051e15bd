package unnamed;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 3: the sign-out dialog's message. */
public final class TextLambda implements Function2 {
    public final ThemeColors theme;
    public final byte kind;

    public TextLambda(ThemeColors theme, byte kind) {
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Text.render(Ui.stringResource(R.string.signout_confirm, composer), null, theme.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.body, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
