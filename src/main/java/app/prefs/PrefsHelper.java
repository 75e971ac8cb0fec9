/*
 * Static helpers that read and write entries in the private preferences file named
 * all_bd_dhakacitybusroute; each one does nothing, or returns false, when the context is null. The
 * class also holds the key string for an app version entry.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrefsHelper {
    private static String appVersionKey = "app_version";

    public static final String getAppVersionKey() {
        return appVersionKey;
    }

    public static final boolean getBoolean(Context context, String key) {
        boolean result;
        // Returns true when the key is true or absent, since the default passed is true; returns
        // false for a null context or a stored false.
        if (context != null) {
            result = true;
            if (context.getSharedPreferences("all_bd_dhakacitybusroute", 0).getBoolean(key, true)) {
                return result;
            }
        }
        result = false;
        return result;
    }

    public static final void putBoolean(Context context, String key, Boolean value) {
        if (context != null) {
            SharedPreferences.Editor edit = context.getSharedPreferences("all_bd_dhakacitybusroute", 0).edit();

            // A null value throws here, after the editor is opened but before anything is stored.
            Intrinsics.checkNotNull(value);
            edit.putBoolean(key, value.booleanValue());
            edit.apply();
        }
    }

    public static final void putString(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences.Editor edit = context.getSharedPreferences("all_bd_dhakacitybusroute", 0).edit();
            edit.putString(key, value);
            edit.apply();
        }
    }
}
