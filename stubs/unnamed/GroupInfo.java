// Stand-in for Compose runtime's GroupInfo.
package unnamed;

public class GroupInfo {
    public int groupIndex;
}
