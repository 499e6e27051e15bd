// Stand-in for Compose foundation's lazy-layout scope (ProxyServer's item-animator role): a type only.
package unnamed;

public class LayoutScope {
}
