/*
 * Application base that owns the root dependency component and injects the App's fields once, at
 * the start of onCreate. componentManager holds a supplier that builds the root component, and
 * generatedComponent() returns it through the manager. injectApplication casts that component to
 * AppInjector and this object to App, then calls inject.
 */
package app.inject;

import android.app.Application;

import bd.com.dhakacitybusroute.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {

    /**
     * Supplier given to the component manager. It builds the root component around an
     * ApplicationContextModule made from this application.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The ApplicationContextModule wrapping this application is the builder's one
                    // required input; without it build() throws IllegalStateException.
                    return DaggerAppComponent
                            .builder()
                            .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                            .build();
                }
            });

    /**
     * False until the first injectApplication call and never reset, so each App object is injected
     * at most once.
     */
    private boolean injected = false;

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    // Runs the member injection of the application only once.
    protected void injectApplication() {

        if (!injected) {
            // The flag is set before inject runs, so a nested call made during injection skips the
            // block instead of injecting twice.
            injected = true;

            ((AppInjector) generatedComponent()).inject(UnsafeCasts.<App>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        // Goes through the manager, so every caller, injectApplication included, receives the same
        // root component.
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so applicationScope and preferences are already
        // set for any subclass code that runs after its own super.onCreate() call.
        injectApplication();

        super.onCreate();
    }

}
