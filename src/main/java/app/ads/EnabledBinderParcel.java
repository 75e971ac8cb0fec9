package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.n20;
import com.google.android.gms.internal.ads.o20;

/**
 * Parcelable carrying a flag and an optional binder. Field ids 1 and 2 must match
 * EnabledBinderParcelCreator.
 */
public final class EnabledBinderParcel extends e6.a_2 {
    public static final Parcelable.Creator<EnabledBinderParcel> CREATOR = new EnabledBinderParcelCreator();
    private final boolean enabled;
    private final IBinder binder;

    EnabledBinderParcel(boolean enabled, IBinder binder) {
        this.enabled = enabled;
        this.binder = binder;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final o20 getBinderInterface() {
        IBinder binderHolder = this.binder;
        // A missing binder gives null, not an interface.
        if (binderHolder == null) {
            return null;
        }
        return n20.y6(binderHolder);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = e6.c_2.a(dest);
        e6.c_2.c(dest, 1, isEnabled());
        e6.c_2.l(dest, 2, this.binder, false);
        e6.c_2.b(dest, start);
    }
}
