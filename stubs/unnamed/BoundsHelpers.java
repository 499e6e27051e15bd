// Stand-in for androidx.window's BoundsHelper variants for API 29, 28 and older.
package unnamed;

public final class BoundsHelpers {
    public static final WindowBoundsApi30 api29 = new WindowBoundsApi30();
    public static final WindowBoundsApi30 api28 = new WindowBoundsApi30();
    public static final WindowBoundsApi30 legacy = new WindowBoundsApi30();

    private BoundsHelpers() {
    }
}
