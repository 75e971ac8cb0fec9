/*
 * Exposes a list of StationInfo objects as a Kotlin read-write delegated property held as JSON
 * text in a single SharedPreferences key. Reading loads that text, or the default text if nothing
 * is stored, and parses it with a Moshi adapter for List<StationInfo>. Writing goes through
 * saveStations, which serialises the list with a matching adapter and stores it under the same
 * key. The SharedPreferences instance is supplied through a Lazy, so it is obtained on first use.
 */
package app.prefs;

import android.content.SharedPreferences;

import bd.com.dhakacitybusroute.ui.data.StationInfo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class StationListPreference implements ReadWriteProperty<Object, List<StationInfo>> {
    /**
     * Accessed through getValue() each time; the Lazy keeps the instance once it has been created.
     */
    private final Lazy<? extends SharedPreferences> preferences;
    private final String key;
    /**
     * JSON used when the key is missing; if it cannot be parsed as a StationInfo array, those
     * reads yield an empty list.
     */
    private final String defaultValue;

    public StationListPreference(Lazy<? extends SharedPreferences> preferences, String name, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, List<StationInfo> list) {
        // Reuses saveStations, so its non-null checks on thisRef and property apply to delegated
        // writes.
        saveStations(thisRef, property, list);
    }

    @Override
    public List<StationInfo> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A fresh Moshi and adapter are created for each read rather than being kept in a field.
        Moshi build = new Moshi.Builder().build();
        String string = ((SharedPreferences) this.preferences.getValue()).getString(this.key, this.defaultValue);
        if (string == null) {
            string = this.defaultValue;
        }
        Intrinsics.checkNotNullExpressionValue(string, "preferences.value.getStr\u2026ultValue) ?: defaultValue");
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, StationInfo.class);
        Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(Mut\u2026 StationInfo::class.java)");
        JsonAdapter adapter = build.adapter(newParameterizedType);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(listOfCardsType)");
        // Parse errors from bad stored text or an unusable default are caught and replaced by a
        // new empty ArrayList.
        try {
            return (List<StationInfo>) adapter.fromJson(string);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void saveStations(Object thisRef, KProperty<?> property, List<StationInfo> list) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Moshi build = new Moshi.Builder().build();
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, StationInfo.class);
        Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(Mut\u2026 StationInfo::class.java)");
        JsonAdapter adapter = build.adapter(newParameterizedType);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(listOfCardsType)");
        String json = adapter.toJson(list);
        SharedPreferences.Editor edit = ((SharedPreferences) this.preferences.getValue()).edit();
        edit.putString(this.key, json);
        // apply() makes the new JSON visible in memory at once and persists it asynchronously.
        edit.apply();
    }
}
