/*
 * Exposes one PushData object as a Kotlin read-write delegated property stored as JSON under one
 * SharedPreferences key. Reads take the stored text, or the default text when the key is absent,
 * and decode it with a Moshi adapter for PushData, returning null when decoding fails. Writes
 * encode the object with the same kind of adapter and store it with apply().
 */
package app.prefs;

import android.content.SharedPreferences;

import bd.com.dhakacitybusroute.ui.data.PushData;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class PushDataPreference implements ReadWriteProperty<Object, PushData> {
    private final Lazy<? extends SharedPreferences> preferences;
    private final String key;
    /**
     * Text decoded when the key is absent; if it is not valid PushData JSON, every read of an
     * unset key returns null.
     */
    private final String defaultValue;

    public PushDataPreference(Lazy<? extends SharedPreferences> preferences, String name, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, PushData pushData) {
        savePushData(thisRef, property, pushData);
    }

    @Override
    public PushData getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Moshi build = new Moshi.Builder().build();
        String string = ((SharedPreferences) this.preferences.getValue()).getString(this.key, this.defaultValue);
        if (string == null) {
            string = this.defaultValue;
        }
        Intrinsics.checkNotNullExpressionValue(string, "preferences.value.getStr\u2026ultValue) ?: defaultValue");
        JsonAdapter adapter = build.adapter(PushData.class);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(PushData::class.java)");
        try {
            // If the JSON is the literal null, fromJson returns null, checkNotNull throws, and the
            // catch turns that into a null result as well.
            Object fromJson = adapter.fromJson(string);
            Intrinsics.checkNotNull(fromJson);
            return (PushData) fromJson;
        } catch (Exception e) {
            return null;
        }
    }

    public void savePushData(Object thisRef, KProperty<?> property, PushData pushData) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Uses the same PushData adapter type that getValue decodes with, so a saved value can be
        // read back through the same property.
        JsonAdapter adapter = new Moshi.Builder().build().adapter(PushData.class);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(PushData::class.java)");
        String json = adapter.toJson(pushData);
        SharedPreferences.Editor edit = ((SharedPreferences) this.preferences.getValue()).edit();
        edit.putString(this.key, json);
        edit.apply();
    }
}
