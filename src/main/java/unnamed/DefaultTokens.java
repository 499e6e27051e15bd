/*
 * Shared constants exposing the primary, secondary and tertiary Palette values.
 */
package unnamed;

public abstract class DefaultTokens {
    public static final Palette primaryToken = Palette.PRIMARY;
    public static final Palette secondaryToken = Palette.SECONDARY;
    public static final Palette tertiaryToken = Palette.TERTIARY;
}
