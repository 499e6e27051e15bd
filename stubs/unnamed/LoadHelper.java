// Stand-in for emoji2's CompatInternal19 (loader state).
package unnamed;

public class LoadHelper {
    public CompatState state;
    public MetadataRepo metadata;
    public DataRecord processor;
}
