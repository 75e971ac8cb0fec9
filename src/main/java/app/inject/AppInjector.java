/*
 * Single-method interface that BaseApplication casts the root component to, so it can inject App.
 */
package app.inject;

import bd.com.dhakacitybusroute.App;

public interface AppInjector {
    void inject(App application);
}
