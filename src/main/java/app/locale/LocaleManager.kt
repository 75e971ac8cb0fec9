package app.locale

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the locale the user chose, the locales the app supports and the storage the choice is
 * kept in. App sets the supported list and the storage at start; the language screens call
 * setLocale.
 */
object LocaleManager {
    @Volatile
    private var desiredLocale: Locale = Locale.getDefault()

    @Volatile
    private var supportedLocales: List<Locale> = emptyList()

    @Volatile
    private var localeStorage: LocaleStorage? = null

    fun setSupportedLocales(locales: List<Locale>) {
        supportedLocales = locales
    }

    /**
     * A locale already in the storage becomes the desired locale.
     */
    fun setLocaleStorage(storage: LocaleStorage) {
        localeStorage = storage
        storage.loadLocale()?.let { desiredLocale = it }
    }

    /**
     * Stores the locale and makes it the desired and the default locale.
     */
    fun setLocale(locale: Locale) {
        desiredLocale = locale
        localeStorage?.saveLocale(locale)
        Locale.setDefault(locale)
    }

    /**
     * Returns a context whose configuration uses the desired locale, or the first supported one
     * when the desired locale is not supported.
     */
    fun wrap(context: Context): Context {
        val supported = supportedLocales
        val locale = if (supported.isEmpty() || desiredLocale in supported) desiredLocale else supported[0]
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
