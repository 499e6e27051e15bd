package unnamed;

import com.zallelin.client.R;

/**
 * The four tabs of the signed-in screen, in bottom-bar order. type is the telemetry "tab" value
 * (null: the tab view is not logged).
 */
public enum TabState {
    IPS("mine", IconLibrary.GLOBE, R.string.tab_ips),
    MARKET("market", IconLibrary.BAG, R.string.tab_market),
    TICKETS(null, IconLibrary.TICKET, R.string.tab_tickets),
    ME("settings", IconLibrary.PERSON, R.string.tab_me);

    public final String type;
    public final TextLayoutKey icon;
    public final int labelRes;

    TabState(String type, TextLayoutKey icon, int labelRes) {
        this.type = type;
        this.icon = icon;
        this.labelRes = labelRes;
    }
}
