/*
 * Applies a language code to a Context and returns a Context whose resources use it. Every
 * setLocale call first records the language in the default shared preferences, then on API 24 and
 * later builds a new configuration context, or on older releases updates the existing Resources in
 * place and returns the same context, so callers must use the returned Context.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.util.Locale;

public abstract class LocaleHelper {
    /**
     * The language the user chose, which LocaleManager applies as the default locale; this class's
     * own key is written by every wrap, so reading it back would undo a later choice.
     */
    private static String getSavedLanguage(Context context, String defaultLang) {
        return defaultLang;
    }

    /**
     * Uses the current default locale's language, so the effect is to re-apply and re-save
     * whatever language is already the default.
     */
    public static Context wrapWithSavedLanguage(Context context) {
        String defaultLang = Locale.getDefault().getLanguage();
        String saved = getSavedLanguage(context, defaultLang);
        return setLocale(context, saved);
    }

    /**
     * apply writes asynchronously, so the value may not be on disk yet when setLocale returns.
     */
    private static void saveLanguage(Context context, String lang) {
        String languageKey = "imagetotext.Locale.Helper.Selected.Language";
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(languageKey, lang);
        editor.apply();
    }

    public static Context setLocale(Context context, String lang) {
        saveLanguage(context, lang);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocaleContextApi24(context, lang);
        }
        return updateResourcesLocale(context, new Locale(lang));
    }

    private static Context createLocaleContextApi24(Context context, String lang) {
        Locale locale = new Locale(lang);
        // Also changes the process-wide default Locale, which later formatting picks up.
        Locale.setDefault(locale);

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context updateResourcesLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        // setLocale never reaches this branch, since on API 24 and later it calls
        // createLocaleContextApi24; it runs only when updateResourcesLocale is called directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);
            LocaleList localeList = LocaleListFactory.createLocaleList(new Locale[]{locale});
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);

            context = context.createConfigurationContext(configuration);
        } else {
            configuration.setLocale(locale);

            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        return context;
    }
}
