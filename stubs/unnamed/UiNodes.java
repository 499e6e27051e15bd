// Stand-in for ComposeUiNode setters and Compose's Alignment constants.
package unnamed;

public final class UiNodes {
    public static final NodeSetter setMeasurePolicy = new NodeSetter("measurePolicy");
    public static final NodeSetter setLocalMap = new NodeSetter("locals");
    public static final NodeSetter setKeyHash = new NodeSetter("keyHash");
    public static final NodeSetter setModifier = new NodeSetter("modifier");
    /** Vertical (cross-axis) alignments: Top, CenterVertically, Bottom. */
    public static final CrossAlignment top = new CrossAlignment();
    public static final CrossAlignment centerVertically = new CrossAlignment();
    public static final CrossAlignment r = new CrossAlignment();
    /** 2D alignments: Center, CenterStart, TopStart, BottomCenter. */
    public static final Alignment center = new Alignment() {
    };
    public static final Alignment centerStart = new Alignment() {
    };
    public static final Alignment topStart = new Alignment() {
    };
    public static final Alignment bottomCenter = new Alignment() {
    };

    private UiNodes() {
    }
}
