// Stand-in for Compose's PathParser: splits SVG path data into its commands.
package unnamed;

import java.util.ArrayList;

public final class MergedDelegate {
    public final byte tag;
    public Object target;

    public MergedDelegate(byte tag) {
        this.tag = tag;
    }

    /** Appends one entry per command letter with its arguments, e.g. "M21 12", "a9 9 0 1 1-18 0". */
    public void parsePath(String pathData, ArrayList out) {
        for (String command : pathData.trim().split("(?=[A-Za-z])")) {
            if (!command.isBlank()) out.add(command.trim());
        }
    }

    // appcompat ActionModeCallbackWrapper role (used by the dead ToolbarActionMode).
    public void destroyActionMode(Object mode) {
    }

    public boolean prepareActionMode(Object mode, Object menu) {
        return false;
    }
}
