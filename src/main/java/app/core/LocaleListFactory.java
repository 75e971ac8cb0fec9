/*
 * Wraps the given locales, in their order, in a new LocaleList.
 */
package app.core;

import android.os.LocaleList;

import java.util.Locale;

public abstract class LocaleListFactory {
    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }
}
