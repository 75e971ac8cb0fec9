/*
 * Exposes an int stored in SharedPreferences as a Kotlin read-write delegated property: reads
 * return the stored int, or the default when the key is absent, and writes store it with putInt
 * and apply(). The preferences come from a Lazy that is resolved on first access.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class IntPreference implements ReadWriteProperty<Object, Integer> {
    private final int defaultValue;
    private final String key;
    private final Lazy<? extends SharedPreferences> preferences;

    public IntPreference(Lazy<? extends SharedPreferences> preferences, String name, int defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Integer value) {
        // Unboxing means a null value throws NullPointerException before anything is written.
        saveInt(thisRef, property, value.intValue());
    }

    @Override
    public Integer getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        // Boxed because the delegate type is Integer; the key is read with getInt, so if it exists
        // it must hold an int.
        return Integer.valueOf(((SharedPreferences) this.preferences.getValue()).getInt(this.key, this.defaultValue));
    }

    public void saveInt(Object thisRef, KProperty<?> property, int value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        SharedPreferences.Editor edit = ((SharedPreferences) this.preferences.getValue()).edit();
        edit.putInt(this.key, value);
        edit.apply();
    }
}
