// Stand-in for emoji2's EmojiExclusions.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmojiExclusions {
    private EmojiExclusions() {
    }

    public static Set getExclusions() {
        return Collections.emptySet();
    }
}
