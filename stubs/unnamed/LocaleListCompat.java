// Stand-in for androidx.core.os.LocaleListCompat (isEmpty, get).
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/**
 * toString gives bare language tags, where LocaleListCompat gives LocaleList's bracketed form.
 */
public final class LocaleListCompat {
    public final LocaleList list;

    public LocaleListCompat(LocaleList list) {
        this.list = list;
    }

    public static LocaleListCompat forLanguageTags(String tags) {
        return new LocaleListCompat(LocaleList.forLanguageTags(tags));
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public Locale get(int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListCompat && ((LocaleListCompat) other).list.equals(list);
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
