/*
 * Parcelable enum of extra actions, written to a parcel by constant name and restored by looking
 * that name up.
 */
package vpn.kit.ui.action;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public enum AdditionalAction implements Parcelable {
    NONE, DISCONNECT_CURRENT;

    /**
     * The creator Android uses to rebuild values from parcels.
     */
    public static final android.os.Parcelable.Creator CREATOR = (android.os.Parcelable.Creator) (new Creator());

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // Storing the name rather than the ordinal keeps parcels readable if constants are
        // reordered.
        parcel.writeString(this.name());
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final AdditionalAction[] newArray(int size) {
            return new AdditionalAction[size];
        }

        @Override
        public final AdditionalAction createFromParcel(Parcel in) {
            Intrinsics.checkParameterIsNotNull(in, "in");
            // An unknown or null name throws from valueOf.
            return AdditionalAction.valueOf(in.readString());
        }
    }
}
