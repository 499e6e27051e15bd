// Stand-in for foundation's KeyboardOptions (only the language hints are given).
package unnamed;

public final class StyleWrapper {
    public final LanguageList hintLocales;

    /** mask (R8 $default) marks every other option as default. */
    public StyleWrapper(LanguageList hintLocales, int mask) {
        this.hintLocales = hintLocales;
    }
}
