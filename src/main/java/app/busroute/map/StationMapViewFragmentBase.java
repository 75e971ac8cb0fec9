/*
 * Attaches Hilt to a data-binding fragment whose concrete class is StationMapViewFragment. On
 * attach it wraps the base context once and injects once through the component cast to
 * StationMapViewFragmentInjector, and that component's FragmentComponentManager is built lazily
 * under a lock. getContext(), the layout inflater and the default ViewModel factory are all bound
 * to this fragment. Re-attaching to a different activity is refused.
 */
package app.busroute.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bd.com.dhakacitybusroute.ui.StationMapViewFragment;

import app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class StationMapViewFragmentBase<VBinding extends ViewDataBinding> extends BaseFragment<VBinding> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked read in componentManager() sees a completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    /**
     * Write-once guard for injectIfNeeded(); it is never cleared.
     */
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes the superclass default as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Example: the first call creates under componentLock; every later call returns at this
        // check without locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        // Raised before inject, so onAttach(Activity) followed by onAttach(Context) injects only
        // once.
        if (!injected) {
            injected = true;
            ((StationMapViewFragmentInjector) generatedComponent()).inject(UnsafeCasts.<StationMapViewFragment>unsafeCast(this));
        }
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // A disabled get-context fix keeps getContext() returning the wrapper after detach.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Trace: before attach, null context and false flag give null; once attached, the stored
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes on a null wrapper; attaching again to another activity throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context baseContext) {
        // Superclass first so initContext() has a base context to wrap.
        super.onAttach(baseContext);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the clone see this fragment's wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
