// Stand-in for androidx.fragment's saved item (its CREATOR).
package unnamed;

import android.os.Parcelable;

public final class SavedItem {
    public static final Parcelable.Creator CREATOR = null;

    private SavedItem() {
    }
}
