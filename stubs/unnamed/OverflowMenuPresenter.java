// Stand-in for androidx.appcompat's ActionMenuPresenter.
package unnamed;

public class OverflowMenuPresenter {
    public boolean showOverflowMenu() {
        return false;
    }
}
