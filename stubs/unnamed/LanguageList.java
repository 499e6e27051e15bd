// Stand-in for Compose's text.intl.LocaleList.
package unnamed;

import java.util.List;

public final class LanguageList {
    public final List tags;

    public LanguageList(List tags) {
        this.tags = tags;
    }
}
