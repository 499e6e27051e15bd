/*
 * Parcelable that carries a list of strings and a typed list of SavedItem values; the Parcel
 * constructor must read them in the order writeToParcel writes them, strings first, or the data is
 * misread.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ItemListParcel implements Parcelable {
   public static final Parcelable.Creator<ItemListParcel> CREATOR = new ItemListCreator((byte)3);
   public final ArrayList names;
   public final ArrayList items;

   public ItemListParcel(Parcel parcel) {
      this.names = parcel.createStringArrayList();
      this.items = parcel.createTypedArrayList(SavedItem.CREATOR);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeStringList(this.names);
      parcel.writeTypedList(this.items);
   }
}
