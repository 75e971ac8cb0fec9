package app.locale

import java.util.Locale

/**
 * Where LocaleManager keeps the chosen locale between runs.
 */
interface LocaleStorage {
    fun saveLocale(locale: Locale?)

    fun loadLocale(): Locale?
}
