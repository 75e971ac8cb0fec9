package app.inject;

import android.app.Application;

import bd.com.dhakacitybusroute.App;

public abstract class BaseApplication extends Application implements zb.b_2 {

    /**
     * Supplier given to the component manager. It builds the root component around an appModule
     * made from this application.
     */
    private final dagger.hilt.android.internal.managers.d_2 componentManager =
            new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
                @Override
                public Object get() {
                    return DaggerAppComponent
                            .builder()
                            .appModule(new yb.a_2(BaseApplication.this))
                            .build2();
                }
            });

    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return componentManager;
    }

    // Runs the member injection of the application only once.
    protected void injectApplication() {

        // The flag is set before injecting, so a re-entrant call during injection returns without
        // injecting twice.
        if (!injected) {
            injected = true;

            ((AppInjector) d()).inject((App) zb.d_2.a(this));
        }
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so App's injected fields are set by then.
        injectApplication();

        super.onCreate();
    }

}
