/*
 * Exposes a list of PromotionData objects as a Kotlin read-write delegated property stored as one
 * JSON string in SharedPreferences. getValue reads the string, or the default when the key is
 * missing, and turns it into a list through a Moshi adapter for List<PromotionData>. setValue
 * hands off to savePromotions, which serialises with an adapter of the same type and writes under
 * the same key. The preferences object sits behind a Lazy and is created only when first read or
 * written.
 */
package app.prefs;

import android.content.SharedPreferences;

import bd.com.dhakacitybusroute.ui.data.PromotionData;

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

public final class PromotionListPreference implements ReadWriteProperty<Object, List<PromotionData>> {
    /**
     * Each access calls getValue() on the Lazy, which returns the same cached instance after the
     * first call.
     */
    private final Lazy<? extends SharedPreferences> preferences;
    private final String key;
    /**
     * Fallback JSON for an unset key; text that is not a valid PromotionData array makes such
     * reads return an empty list.
     */
    private final String defaultValue;

    public PromotionListPreference(Lazy<? extends SharedPreferences> preferences, String name, String defaultValue) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        this.preferences = preferences;
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, List<PromotionData> value) {
        // Shares savePromotions so both the delegate path and direct callers encode identically.
        savePromotions(thisRef, property, value);
    }

    @Override
    public List<PromotionData> getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Moshi and its list adapter are rebuilt per call, so each read pays the adapter setup
        // cost.
        Moshi build = new Moshi.Builder().build();
        String string = ((SharedPreferences) this.preferences.getValue()).getString(this.key, this.defaultValue);
        if (string == null) {
            string = this.defaultValue;
        }
        Intrinsics.checkNotNullExpressionValue(string, "preferences.value.getStr\u2026ultValue) ?: defaultValue");
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, PromotionData.class);
        Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(Mut\u2026romotionData::class.java)");
        JsonAdapter adapter = build.adapter(newParameterizedType);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(listOfCardsType)");
        // Malformed or mismatched JSON from either the stored value or the default is swallowed,
        // and an empty mutable list is returned.
        try {
            return (List<PromotionData>) adapter.fromJson(string);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void savePromotions(Object thisRef, KProperty<?> property, List<PromotionData> list) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Moshi build = new Moshi.Builder().build();
        ParameterizedType newParameterizedType = Types.newParameterizedType(List.class, PromotionData.class);
        Intrinsics.checkNotNullExpressionValue(newParameterizedType, "newParameterizedType(Mut\u2026romotionData::class.java)");
        JsonAdapter adapter = build.adapter(newParameterizedType);
        Intrinsics.checkNotNullExpressionValue(adapter, "moshi.adapter(listOfCardsType)");
        String json = adapter.toJson(list);
        SharedPreferences.Editor edit = ((SharedPreferences) this.preferences.getValue()).edit();
        edit.putString(this.key, json);
        // apply() commits to memory immediately and to disk in the background, so the next
        // getValue decodes this JSON.
        edit.apply();
    }
}
