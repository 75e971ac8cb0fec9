/*
 * Holds a flag and a binder that are fixed at construction and writes them into a safe-parcel
 * object; CREATOR reads the same ids back into a new instance. The binder is kept raw, and
 * AdBinders turns it into an interface only when getBinderInterface is called, so each call wraps
 * it again.
 */
package app.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.AdBinders;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable carrying a flag and an optional binder. Field ids 1 and 2 must match
 * AdManagerAdViewOptionsCreator.
 */
public final class AdManagerAdViewOptions extends AbstractSafeParcelable {
    /**
     * Android finds this static field by name when it unparcels the class.
     */
    public static final Parcelable.Creator<AdManagerAdViewOptions> CREATOR = new AdManagerAdViewOptionsCreator();
    private final boolean enabled;
    private final IBinder binder;

    AdManagerAdViewOptions(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final IInterface getBinderInterface() {
        IBinder binderHolder = this.binder;
        // A missing binder gives null, not an interface.
        if (binderHolder == null) {
            return null;
        }
        return AdBinders.asInterface(binderHolder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, isEnabled());
        // With false, a null binder writes no field, so the creator keeps its null default.
        SafeParcelWriter.writeIBinder(dest, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
