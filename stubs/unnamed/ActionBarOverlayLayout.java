// Stand-in for androidx.appcompat's ActionBarOverlayLayout.
package unnamed;

public class ActionBarOverlayLayout {
    public boolean hideOnContentScroll;

    public void setHideOnContentScrollEnabled(boolean enabled) {
        // Only stores the flag; androidx also resets the bar's hide offset when disabling.
        this.hideOnContentScroll = enabled;
    }
}
