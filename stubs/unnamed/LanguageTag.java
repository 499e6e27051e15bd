// Stand-in for Compose's text.intl.Locale.
package unnamed;

public final class LanguageTag {
    public final String tag;

    public LanguageTag(String tag) {
        this.tag = tag;
    }
}
