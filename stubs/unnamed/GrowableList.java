// Stand-in for androidx.collection's MutableObjectList(capacity).
package unnamed;

import java.util.ArrayList;

/**
 * A java.util.List here, unlike androidx MutableObjectList.
 */
public class GrowableList extends ArrayList<Object> {
    public GrowableList(int capacity) {
        super(capacity);
    }
}
