/*
 * Stores a delegated Boolean property under one SharedPreferences key, and the Lazy store is
 * opened only on the first read or write.
 */
package app.prefs

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPref(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Boolean? = false
) : ReadWriteProperty<Any, Boolean> {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        putValue(thisRef, property, value)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.value.getBoolean(name, defaultValue!!)
    }

    fun putValue(thisRef: Any, property: KProperty<*>, value: Boolean) = with(preferences.value.edit()) {
        putBoolean(name, value)
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // getValue that follows already sees the new value.
        apply()
    }
}
