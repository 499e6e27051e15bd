// Stand-in for androidx.webkit's lazy boundary holders (ProxyControllerImpl's LAZY_HOLDER).
package unnamed;

public final class WebkitHolders {
    public static final ValueSlot PROXY_CONTROLLER = new ValueSlot();

    private WebkitHolders() {
    }
}
