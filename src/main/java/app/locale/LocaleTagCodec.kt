package app.locale

import java.util.Locale

/**
 * Converts a locale to and from its BCP 47 language tag, e.g. "en" or "bn".
 */
object LocaleTagCodec {
    fun encode(locale: Locale): String = locale.toLanguageTag()

    fun decode(tag: String): Locale = Locale.forLanguageTag(tag)
}
