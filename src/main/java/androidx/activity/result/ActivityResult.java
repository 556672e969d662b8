/*
 * Carries an activity's integer result code in h and an optional Intent in i, and moves both
 * through a Parcel. The Parcel constructor reads back exactly what writeToParcel writes, in the
 * same order.
 */
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
   public static final Creator<ActivityResult> CREATOR = new a_2(0);
   public final Intent i;
   public final int h;

   public ActivityResult(Parcel parcel) {
      this.h = parcel.readInt();
      // A flag int tells whether an Intent follows: 0 means none was written, so i stays null.
      int hasData = parcel.readInt();
      Intent data;
      if (hasData == 0) {
         data = null;
      } else {
         data = Intent.CREATOR.createFromParcel(parcel);
      }

      this.i = data;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
      int resultCode = this.h;
      String resultText;
      // For example, -1 (RESULT_OK) prints as RESULT_OK, 0 prints as RESULT_CANCELED, and any
      // other code, such as 5, prints as the number 5.
      if (resultCode != Activity.RESULT_OK) {
         if (resultCode != Activity.RESULT_CANCELED) {
            resultText = String.valueOf(resultCode);
         } else {
            resultText = "RESULT_CANCELED";
         }
      } else {
         resultText = "RESULT_OK";
      }

      builder.append(resultText);
      builder.append(", data=");
      builder.append(this.i);
      builder.append('}');
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The write order must match the Parcel constructor: code, then flag, then the Intent only
      // when the flag is 1.
      parcel.writeInt(this.h);
      Intent data = this.i;
      int hasData;
      if (data == null) {
         hasData = 0;
      } else {
         hasData = 1;
      }

      parcel.writeInt(hasData);
      if (data != null) {
         data.writeToParcel(parcel, flags);
      }

   }
}
