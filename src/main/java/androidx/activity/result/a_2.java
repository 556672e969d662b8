package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of ActivityResult (kind 0, the only one used).
 */
final class a_2 implements Parcelable.Creator<ActivityResult> {
   a_2(int kind) {
   }

   @Override
   public ActivityResult createFromParcel(Parcel parcel) {
      return new ActivityResult(parcel);
   }

   @Override
   public ActivityResult[] newArray(int size) {
      return new ActivityResult[size];
   }
}
