// Stand-in for a library constant holder; c is read (unused) by TypeConverter kinds 21-26.
package unnamed;

public final class Constants {
    public static final int c = 0;

    private Constants() {
    }

    // Compose text's TextRange.Zero and its comparison (used by the dead ParagraphInfo).
    public static final long EMPTY = 0L;

    public static boolean isSame(long a, long b) {
        return a == b;
    }
}
