package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds EnabledBinderParcel from the ids written by its writeToParcel.
 */
public final class EnabledBinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int parcelEnd = e6.b_2.B(in);
        IBinder binderHolder = null;
        // Fields absent from the parcel keep these defaults: false and null.
        boolean enabled = false;

        // Reads up to the end from B, so field order in the parcel does not matter.
        while (in.dataPosition() < parcelEnd) {
            int fieldId = e6.b_2.t(in);
            switch (e6.b_2.l(fieldId)) {
                case 1:
                    enabled = e6.b_2.m(in, fieldId);
                    break;
                case 2:
                    binderHolder = e6.b_2.u(in, fieldId);
                    break;
                default:
                    // Ids other than 1 and 2 go to A and are not read here.
                    e6.b_2.A(in, fieldId);
                    break;
            }
        }
        e6.b_2.k(in, parcelEnd);
        return new EnabledBinderParcel(enabled, binderHolder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new EnabledBinderParcel[size];
    }
}
