// Stand-in for a foundation/material3 node: the modifier node ContentNodeElement builds and PullToRefreshDefaults.IndicatorBox (render).
package unnamed;

public class ContentNode extends ModifierNode {
    public SourceState source;
    public PlacementMode placement;
    public boolean enabled;
    public ColorSpec colors;
    public ShapeSpec shape;
    public BorderSpec border;
    public boolean clip;
    public OwnerSpec owner;

    public void updateState(OwnerSpec owner, ColorSpec colors, ShapeSpec shape, PlacementMode placement, SourceState source, BorderSpec border, boolean clip, boolean enabled) {
        this.owner = owner;
        this.colors = colors;
        this.shape = shape;
        this.placement = placement;
        this.source = source;
        this.border = border;
        this.clip = clip;
        this.enabled = enabled;
    }

    /**
     * Empty body: material3's IndicatorBox draws the indicator container, but this stub lays out
     * and draws nothing.
     */
    public void render(PullToRefreshState state, boolean refreshing, Modifier modifier, float maxDistance, Shape shape, long containerColor, float elevation, ComponentStyle style, Composer composer, int changed) {
    }
}
