/*
 * Exposes a String stored in SharedPreferences as a Kotlin read-write delegated property. Reads
 * return the stored text or the non-null default, and writes store the value with putString and
 * apply(). The preferences are obtained through a Lazy resolved on first access.
 */
package app.prefs;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StringPreference implements ReadWriteProperty<Object, String> {
    private final Lazy<? extends SharedPreferences> preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(Lazy<? extends SharedPreferences> preferences, String name, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, String value) {
        saveString(thisRef, property, value);
    }

    @Override
    public String getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        String string = ((SharedPreferences) this.preferences.getValue()).getString(this.key, this.defaultValue);
        // Falls back to defaultValue if getString gives null, and defaultValue was checked
        // non-null at construction, so this getter never returns null.
        return string != null ? string : this.defaultValue;
    }

    public void saveString(Object thisRef, KProperty<?> property, String value) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        SharedPreferences.Editor edit = ((SharedPreferences) this.preferences.getValue()).edit();
        // A null value passed to putString removes the key, so the next read returns defaultValue.
        edit.putString(this.key, value);
        edit.apply();
    }
}
