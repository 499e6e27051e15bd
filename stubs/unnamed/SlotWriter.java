// Stand-in for Compose runtime's SlotWriter.
package unnamed;

import java.util.ArrayList;

public class SlotWriter {
    public AnchorMap pendingAnchors;
    public ArrayList savedGroups;
    public int currentGroup;
}
