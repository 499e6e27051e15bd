package unnamed;

/**
 * The app's text styles. They set size, weight and family only; colours come from ThemeColors
 * at each call.
 */
public final class TextStyles {
    /** Row titles and section titles. */
    public static final TextStyle title = new TextStyle(0L, Dimensions.sp(16), FontWeights.SemiBold, 0L, 0, 0L, 163969);
    /** Screen and page headings. */
    public static final TextStyle heading = new TextStyle(0L, Dimensions.sp(20), FontWeights.Bold, 0L, 0, 0L, 163969);
    public static final TextStyle body = new TextStyle(0L, Dimensions.sp(14), null, 0L, 0, 0L, 163973);
    public static final TextStyle caption = new TextStyle(0L, Dimensions.sp(12), null, 0L, 0, 0L, 163973);
    /** Body size in the monospace family (IP addresses, codes). */
    public static final TextStyle mono = TextStyle.copy(body, 0L, null, FontFamily.Monospace, 0L, 0L, null, 131206);

    private TextStyles() {
    }
}
