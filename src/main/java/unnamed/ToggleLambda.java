package unnamed;

import com.zallelin.client.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: the AI dialog's close button. Kind 2: the sign-out dialog's cancel button. Both close
 * their dialog. The 2-argument form is the bottom navigation bar, one item per tab.
 */
public final class ToggleLambda implements Function2 {
    public final MutableState state;
    public final ThemeColors theme;
    public final byte kind;

    public ToggleLambda(MutableState open, ThemeColors theme, byte kind) {
        this.state = open;
        this.theme = theme;
        this.kind = kind;
    }

    public ToggleLambda(ThemeColors theme, MutableState selectedTab) {
        this.state = selectedTab;
        this.theme = theme;
        this.kind = 1;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            bottomBar(composer);
            return Unit.INSTANCE;
        }
        Object onClose = composer.rememberedValue();
        if (onClose == Sentinel.EMPTY) {
            onClose = new StateSetter(state, (byte) 7);
            composer.updateRememberedValue(onClose);
        }
        String label = Ui.stringResource(kind == 0 ? R.string.close : R.string.cancel, composer);
        Widgets.textButton(label, (Function0) onClose, null, theme.text, composer, 0, 4);
        return Unit.INSTANCE;
    }

    private void bottomBar(Composer composer) {
        TabState current = (TabState) state.getValue();
        NavigationBar.render(null, theme.background, ComposableLambda.remember(-1129496105, new Function2() {
            @Override
            public Object invoke(Object arg0, Object arg1) {
                Composer c = (Composer) arg0;
                for (TabState tab : TabState.values()) {
                    c.startReplaceGroup(tab.ordinal());
                    boolean selected = tab == current;
                    Object onClick = c.rememberedValue();
                    if (c.changed(state) || onClick == Sentinel.EMPTY) {
                        onClick = new TabAction(state, tab);
                        c.updateRememberedValue(onClick);
                    }
                    long color = selected ? theme.text : theme.textMuted;
                    String label = Ui.stringResource(tab.labelRes, c);
                    NavigationBarItem.render(selected, (Function0) onClick,
                            ComposableLambda.remember(-1129491769, new IconContent(tab.icon, null, color), c), null,
                            ComposableLambda.remember(-1129489433, new ButtonLabel(label, color, TextStyles.caption), c), c, 0);
                    c.end(false);
                }
                return Unit.INSTANCE;
            }
        }, composer), composer, 0);
    }
}
