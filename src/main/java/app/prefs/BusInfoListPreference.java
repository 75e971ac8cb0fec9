/*
 * Exposes a list of BusInfo objects as a Kotlin read-write delegated property backed by one
 * SharedPreferences string entry. Reads fetch the stored JSON, or the default JSON when the key is
 * absent, and decode it with a Moshi adapter for List<BusInfo>. Writes encode the list with the
 * same kind of adapter and store it under the same key. The SharedPreferences instance comes from
 * a Lazy, so it is resolved on the first read or write rather than at construction.
 */
package app.prefs;

import android.content.SharedPreferences;

import bd.com.dhakacitybusroute.ui.data.BusInfo;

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

public final class BusInfoListPreference implements ReadWriteProperty<Object, List<BusInfo>> {
    /**
     * Resolved through getValue() on every access; the Lazy caches the instance after the first
     * call.
     */
    private final Lazy<? extends SharedPreferences> preferences;
    private final String key;
    /**
     * JSON text decoded when the key has never been written; if it does not decode to a
     * List<BusInfo>, reads of an unset key fall back to an empty list.
     */
    private final String defaultValue;

    public BusInfoListPreference(Lazy<? extends SharedPreferences> preferences, String name, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, List<BusInfo> list) {
        // Forwards to saveBusInfos, so thisRef and property must be non-null here too or the
        // checks there throw.
        saveBusInfos(thisRef, property, list);
    }

    @Override
    public List<BusInfo> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // A new Moshi instance and list adapter are built on every read; nothing is cached between
        // calls.
        Moshi build = new Moshi.Builder().build();
        String string = ((SharedPreferences) this.preferences.getValue()).getString(this.key, this.defaultValue);
        if (string == null) {
            string = this.defaultValue;
        }
        Intrinsics.checkNotNullExpressionValue(string, "preferences.value.getStr\u2026ultValue) ?: defaultValue");
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, BusInfo.class);
        Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(Mut\u2026ava, BusInfo::class.java)");
        JsonAdapter adapter = build.adapter(newParameterizedType);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(listOfCardsType)");
        // Any decoding failure, such as malformed stored JSON or a default that is not a JSON
        // array, yields a fresh empty ArrayList instead of an exception.
        try {
            return (List<BusInfo>) adapter.fromJson(string);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void saveBusInfos(Object thisRef, KProperty<?> property, List<BusInfo> list) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Moshi build = new Moshi.Builder().build();
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, BusInfo.class);
        Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(Mut\u2026ava, BusInfo::class.java)");
        JsonAdapter adapter = build.adapter(newParameterizedType);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(listOfCardsType)");
        String json = adapter.toJson(list);
        SharedPreferences.Editor edit = ((SharedPreferences) this.preferences.getValue()).edit();
        edit.putString(this.key, json);
        // apply() updates the in-memory preferences at once and writes to disk asynchronously, so
        // a read right after setValue already sees the new JSON.
        edit.apply();
    }
}
