package app.inject;

import app.prefs.AppSettings;

import bd.com.dhakacitybusroute.App;

import rf.i0_2;

public abstract class AppInjections {
    /**
     * Writes straight into App's fields from another package, so those fields must stay public.
     */
    public static void setStoreProvider(App instance, i0_2 store) {
        instance.applicationScope = store;
    }

    public static void setRepositoryProvider(App instance, AppSettings repository) {
        instance.preferencesStore = repository;
    }
}
