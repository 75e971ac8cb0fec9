package app.inject;

import app.prefs.AppSettings;

import bd.com.dhakacitybusroute.App;

import kotlinx.coroutines.CoroutineScope;

public abstract class AppInjections {
    /**
     * Writes straight into App's fields from another package, so those fields must stay public.
     */
    public static void setStoreProvider(App instance, CoroutineScope store) {
        instance.applicationScope = store;
    }

    public static void setRepositoryProvider(App instance, AppSettings repository) {
        instance.preferences = repository;
    }
}
