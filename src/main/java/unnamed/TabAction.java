package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Selects a tab: the bottom-bar items, and the IPs tab's "browse the market" button. */
public final class TabAction implements Function0 {
    public final MutableState selectedTab;
    public final TabState tab;

    public TabAction(MutableState selectedTab, TabState tab) {
        this.selectedTab = selectedTab;
        this.tab = tab;
    }

    @Override
    public Object invoke() {
        selectedTab.setValue(tab);
        return Unit.INSTANCE;
    }
}
