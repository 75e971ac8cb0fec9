package bd.com.dhakacitybusroute.ui;

import android.content.Context;

import androidx.lifecycle.n0_2;

import base.BaseActivity;
import app.busroute.map.PlashActivityInjector;

public abstract class HiltSplashActivityBase extends BaseActivity implements zb.b_2 {
    // Generated Component holder class.
    private volatile dagger.hilt.android.internal.managers.a_2 component;
    /**
     * component is volatile and is created under componentLock with a second null check, so
     * createComponentManager runs at most once even when threads race.
     */
    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltSplashActivityBase() {
        super();
        // Injection does not happen here; it waits for the callback registered below.
        registerInjector();
    }

    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before inject runs, so a repeated callback, including one fired
            // during injection, does nothing.
            injected = true;
            ((PlashActivityInjector) d()).inject((PlashActivity) zb.d_2.a(this));
        }
    }

    @Override
    public n0_2.b_2 W() {
        // The result wraps the factory from super.W() rather than replacing it.
        return xb.a_2.a(this, super.W());
    }

    private void registerInjector() {
        S(new d.b_2() {
            @Override
            public void a(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }
}
