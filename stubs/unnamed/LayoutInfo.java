// Stand-in for Compose foundation's lazy-layout measure result (ProxyServer's item-animator role): a type only.
package unnamed;

public class LayoutInfo {
}
