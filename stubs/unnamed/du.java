// Stand-in for androidx.core.os.LocaleListCompat (letters kept: c = isEmpty, b = get).
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class du {
    public final LocaleList list;

    public du(LocaleList list) {
        this.list = list;
    }

    public static du forLanguageTags(String tags) {
        return new du(LocaleList.forLanguageTags(tags));
    }

    public boolean c() {
        return list.isEmpty();
    }

    public Locale b(int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof du && ((du) other).list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public String toString() {
        return list.toLanguageTags();
    }
}
