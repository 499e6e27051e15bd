// Stand-in for an unidentified library record read by TypeConverter kinds 4 and 5 (fields b, c).
package unnamed;

public class DataRecord {
    public Object b;
    public DataRecord c;

    public Object b() {
        return b;
    }

    // emoji2 EmojiProcessor role (used by the dead ConfigLoadCallback).
    public SpanFactory spanFactory;
    public MetadataRepo metadata;
    public GlyphChecker glyphChecker;

    public void addExclusion(String text, int start, int end, int mode, boolean exclusion, ExclusionEntry entry) {
    }
}
