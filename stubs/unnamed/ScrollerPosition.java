// Stand-in for Compose foundation's TextFieldScrollerPosition (its Saver).
package unnamed;

public final class ScrollerPosition {
    /**
     * A bare object here, while Compose's Saver saves and restores the offset and the orientation.
     */
    public static final Object Saver = new Object();

    public final ScrollAxis orientation;
    public final float offset;

    public ScrollerPosition(ScrollAxis orientation, float offset) {
        this.orientation = orientation;
        this.offset = offset;
    }
}
