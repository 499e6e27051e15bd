// Stand-in for androidx.fragment's parcel creator (byte tag).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemListCreator implements Parcelable.Creator {
    public final byte kind;

    public ItemListCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new ItemListParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new ItemListParcel[size];
    }
}
