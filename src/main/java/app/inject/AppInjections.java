/*
 * Static setters that write the coroutine scope and the settings straight into App's fields. The
 * root component's injectApp calls both while injecting the application.
 */
package app.inject;

import app.prefs.AppSettings;

import bd.com.dhakacitybusroute.App;

import kotlinx.coroutines.CoroutineScope;

public abstract class AppInjections {
    public static void setApplicationScope(App instance, CoroutineScope scope) {
        instance.applicationScope = scope;
    }

    public static void setPreferences(App instance, AppSettings preferences) {
        instance.preferences = preferences;
    }
}
