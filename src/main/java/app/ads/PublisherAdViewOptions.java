/*
 * Parcelable options object carrying an enabled flag and two binders, written inside a safe-parcel
 * object header so PublisherAdViewOptionsCreator can rebuild it. The first binder is turned into
 * an interface once, at construction, while the second is kept raw and converted on each
 * getSecondaryBinderInterface call.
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
 * Parcelable with a flag, a remote interface and a second binder. Field ids 1 to 3 must match
 * PublisherAdViewOptionsCreator.
 */
public final class PublisherAdViewOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PublisherAdViewOptions> CREATOR = new PublisherAdViewOptionsCreator();
    private final boolean enabled;
    private final IInterface remoteInterface;
    private final IBinder secondaryBinder;

    PublisherAdViewOptions(boolean enabled, IBinder remoteBinder, IBinder secondaryBinder) {
        this.enabled = enabled;
        // A null binder stays null instead of being passed to AdBinders.asInterface.
        this.remoteInterface = remoteBinder != null ? AdBinders.asInterface(remoteBinder) : null;
        this.secondaryBinder = secondaryBinder;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final IInterface getRemoteInterface() {
        return remoteInterface;
    }

    /**
     * Returns null for a missing binder; otherwise converts on every call rather than keeping the
     * result.
     */
    public final IInterface getSecondaryBinderInterface() {
        IBinder binder = this.secondaryBinder;
        if (binder == null) {
            return null;
        }
        return AdBinders.asInterface(binder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeBoolean(dest, 1, enabled);
        IInterface remote = this.remoteInterface;
        // Writes the interface's underlying binder, or null when none was given, so the reading
        // side gets a raw binder again for id 2.
        SafeParcelWriter.writeIBinder(dest, 2, remote == null ? null : remote.asBinder(), false);
        SafeParcelWriter.writeIBinder(dest, 3, this.secondaryBinder, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
