// Stand-in for Compose's ImageVector.Builder.
package unnamed;

import java.util.ArrayList;

public final class VectorBuilder {
    public final String name;
    public final float width;
    public final float height;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tint;
    public final int blendMode;
    public final boolean autoMirror;
    public boolean consumed;
    public final ArrayList groupStack = new ArrayList();
    private final VectorGroupBuilder root = new VectorGroupBuilder();

    /** Mask bits 5-7 (R8 $default): tint (Unspecified), blendMode (SrcIn), autoMirror (false) take defaults. */
    public VectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tint = (mask & 32) != 0 ? 16L : tint;
        this.blendMode = (mask & 64) != 0 ? 5 : blendMode;
        this.autoMirror = (mask & 128) == 0 && autoMirror;
        groupStack.add(root);
    }

    public TextLayoutKey build() {
        // The flag is only set, so a second build() goes through here, while ImageVector.Builder
        // throws once it has been consumed.
        consumed = true;
        return new TextLayoutKey(name, width, height, viewportWidth, viewportHeight, root, tint, blendMode, autoMirror);
    }
}
