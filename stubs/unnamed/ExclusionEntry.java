// Stand-in for emoji2's exclusion span entry (byte tag).
package unnamed;

public class ExclusionEntry {
    public final String text;
    public final byte kind;

    public ExclusionEntry(String text, byte kind) {
        this.text = text;
        this.kind = kind;
    }
}
