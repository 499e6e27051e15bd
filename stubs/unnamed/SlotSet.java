// Stand-in for an androidx.collection scatter set.
package unnamed;

import java.util.HashSet;

public class SlotSet extends HashSet<Object> {
}
