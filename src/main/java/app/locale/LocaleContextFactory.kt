package app.locale

import android.content.Context
import app.core.LocaleHelper

/**
 * Wraps a context in the app's stored language.
 */
class LocaleContextFactory {
    fun wrap(context: Context): Context = LocaleHelper.wrapWithSavedLanguage(context)
}
