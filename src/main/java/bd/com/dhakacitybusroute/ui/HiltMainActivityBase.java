/*
 * Base class for MainActivity that wires up Hilt injection. The constructor registers a listener,
 * so once the activity's context is available injectActivity fetches the component from a lazily
 * created ActivityComponentManager and injects the activity through MainActivityInjector. The
 * injected flag limits this to one injection per instance, and the default ViewModel factory is
 * routed through Hilt's activity factory.
 */
package bd.com.dhakacitybusroute.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import app.busroute.map.MainActivityInjector;
import app.databinding.ActivityMainBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltMainActivityBase extends BaseActivity<ActivityMainBinding> implements GeneratedComponentManagerHolder {
    // Generated Component holder class.
    private volatile ActivityComponentManager component;
    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltMainActivityBase() {
        super();
        registerInjector();
    }

    /**
     * Double-checked locking on the volatile field means concurrent callers share a single
     * manager. componentLock guards only this first creation.
     */
    public final ActivityComponentManager componentManager() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!injected) {
            // The flag is set before inject runs, so a repeated context-available callback never
            // injects a second time.
            injected = true;
            ((MainActivityInjector) generatedComponent()).inject(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The result wraps the factory from super rather than replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
