package unnamed;

import android.content.Context;

import com.zallelin.client.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Text of the AI-services dialog: one line per service with its mark, the reason under each
 * unavailable one, and when the check ran.
 */
public final class TagDialogLambda implements Function2 {
    public final List list;
    public final String checkedAt;
    public final ThemeColors theme;
    public final Context context;
    public final MutableState open;

    public TagDialogLambda(List list, String checkedAt, ThemeColors theme, Context context, MutableState open) {
        this.list = list;
        this.checkedAt = checkedAt;
        this.theme = theme;
        this.context = context;
        this.open = open;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Nodes.column(composer, new StyledDp(6.0F, new SpacedByAlignment((byte) 1)), null);
        for (Object element : list) {
            AiService service = (AiService) element;
            composer.startReplaceGroup(service.id.hashCode());
            Text.render((String) new TypeConverter((byte) 1).invoke(service), null, theme.text, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyles.body, composer, 0, 0, 131066);
            if (Intrinsics.areEqual(service.available, Boolean.FALSE)) {
                Text.render(Composables.unavailableNote(context, service), null, theme.warning, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        TextStyles.caption, composer, 0, 0, 131066);
            }
            composer.end(false);
        }
        if (checkedAt != null) {
            composer.startReplaceGroup(-1279301021);
            Text.render(Ui.stringResource(R.string.ai_checked, new Object[]{checkedAt}, composer), null, theme.textMuted, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, TextStyles.caption, composer, 0, 0, 131066);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1279296318);
            composer.end(false);
        }
        composer.end(true);
        return Unit.INSTANCE;
    }
}
