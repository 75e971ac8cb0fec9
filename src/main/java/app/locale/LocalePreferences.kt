package app.locale

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * Implementation of [LocaleStorage] that stores the user's language preference
 * using [SharedPreferences].
 *
 * This class provides a way to persist the user's language preference in the app's
 * internal storage. It uses [LocaleTagCodec] to convert between [Locale] objects
 * and their string representations.
 *
 * @param context The context used to access [SharedPreferences].
 */
class LocalePreferences(
    private val context: Context
) : LocaleStorage {

    /**
     * Lazy, so the preferences file is opened on the first read or write, not at construction.
     */
    private val preferences by lazy {
        context.getSharedPreferences(
            "dev.b3nedikt.app_locale.${LANGUAGE_TAG}",
            Context.MODE_PRIVATE
        )
    }

    /**
     * Retrieves the stored locale from [SharedPreferences].
     *
     * @return The stored [Locale], or null if no locale is stored.
     */
    private fun readLocale(): Locale? {
        // An absent key yields null without calling LocaleTagCodec.decode.
        val value = preferences.getString(LANGUAGE_TAG, null)
        return value?.let { LocaleTagCodec.decode(it) }
    }

    /**
     * Stores the given locale in [SharedPreferences].
     *
     * @param locale The [Locale] to store.
     */
    private fun writeLocale(locale: Locale) {
        // apply() writes to disk asynchronously; a readLocale right after still sees the new
        // value.
        preferences.edit()
            .putString(LANGUAGE_TAG, LocaleTagCodec.encode(locale))
            .apply()
    }

    /**
     * Removes the stored locale from [SharedPreferences].
     */
    private fun clearLocale() {
        preferences.edit()
            .remove(LANGUAGE_TAG)
            .apply()
    }

    /**
     * Sets the locale to be used by the app.
     *
     * @param locale The [Locale] to set, or null to clear the stored locale.
     */
    override fun saveLocale(locale: Locale?) {
        // Null removes the key, so loadLocale returns null afterwards rather than an encoded
        // value.
        if (locale != null) {
            writeLocale(locale)
        } else {
            clearLocale()
        }
    }

    /**
     * Gets the locale that the app should use according to the user's preference.
     *
     * @return The stored [Locale], or null if no locale is stored.
     */
    override fun loadLocale(): Locale? {
        return readLocale()
    }

    private companion object {
        private const val LANGUAGE_TAG = "LanguageTag"
    }
}
