// Stand-in for Compose runtime's anchor map.
package unnamed;

import java.util.HashMap;

public class AnchorMap {
    public final HashMap map = new HashMap();

    public Object get(Object key) {
        return map.get(key);
    }
}
