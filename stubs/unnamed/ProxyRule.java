// Stand-in for androidx.webkit.ProxyConfig.ProxyRule.
package unnamed;

/**
 * Keeps no schema filter, unlike androidx.webkit's ProxyRule, which defaults to all schemes.
 */
public final class ProxyRule {
    public final String url;

    public ProxyRule(String url) {
        this.url = url;
    }
}
