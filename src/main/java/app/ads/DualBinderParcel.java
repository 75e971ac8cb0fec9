package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.n20;
import com.google.android.gms.internal.ads.o20;

import g5.a1_2;
import g5.z0_2;

/**
 * Parcelable with a flag, a remote interface and a second binder. Field ids 1 to 3 must match
 * DualBinderParcelCreator.
 */
public final class DualBinderParcel extends e6.a_2 {
    public static final Parcelable.Creator<DualBinderParcel> CREATOR = new DualBinderParcelCreator();
    private final boolean enabled;
    private final a1_2 remoteInterface;
    private final IBinder secondaryBinder;

    DualBinderParcel(boolean enabled, IBinder remoteBinder, IBinder secondaryBinder) {
        this.enabled = enabled;
        // The remote binder is wrapped once, here, and null stays null.
        this.remoteInterface = remoteBinder != null ? z0_2.y6(remoteBinder) : null;
        this.secondaryBinder = secondaryBinder;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final a1_2 getRemoteInterface() {
        return remoteInterface;
    }

    public final o20 getSecondaryBinderInterface() {
        IBinder binder = this.secondaryBinder;
        // Unlike the remote interface, this binder is wrapped again on every call.
        if (binder == null) {
            return null;
        }
        return n20.y6(binder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = e6.c_2.a(dest);
        e6.c_2.c(dest, 1, enabled);
        a1_2 remote = this.remoteInterface;
        // Written back as its binder so the creator can wrap it again. Null is written as null.
        e6.c_2.l(dest, 2, remote == null ? null : remote.asBinder(), false);
        e6.c_2.l(dest, 3, this.secondaryBinder, false);
        e6.c_2.b(dest, start);
    }
}
