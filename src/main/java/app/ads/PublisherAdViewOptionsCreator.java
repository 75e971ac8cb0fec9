package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds PublisherAdViewOptions from the ids written by its writeToParcel.
 */
public final class PublisherAdViewOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int parcelEnd = SafeParcelReader.validateObjectHeader(in);
        IBinder remoteRefHolder = null;
        IBinder binderHolder = null;
        // Fields absent from the parcel keep these defaults: false, null and null.
        boolean enabled = false;

        // Reads fields up to the object's end, so field order in the parcel does not matter.
        while (in.dataPosition() < parcelEnd) {
            int fieldId = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(fieldId)) {
                case 1:
                    enabled = SafeParcelReader.readBoolean(in, fieldId);
                    break;
                case 2:
                    remoteRefHolder = SafeParcelReader.readIBinder(in, fieldId);
                    break;
                case 3:
                    binderHolder = SafeParcelReader.readIBinder(in, fieldId);
                    break;
                default:
                    // Ids other than 1, 2 and 3 go to skipUnknownField and are not read here.
                    SafeParcelReader.skipUnknownField(in, fieldId);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(in, parcelEnd);
        return new PublisherAdViewOptions(enabled, remoteRefHolder, binderHolder);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PublisherAdViewOptions[size];
    }
}
