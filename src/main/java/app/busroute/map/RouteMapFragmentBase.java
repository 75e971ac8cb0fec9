/*
 * Gives a fragment its Hilt component, context and inflater, and injects it as a RouteMapFragment
 * on attach. Each onAttach first builds the context wrapper, then injectIfNeeded fetches the
 * component from componentManager, which creates its FragmentComponentManager lazily under
 * componentLock. getContext and onGetLayoutInflater return contexts wrapped around this fragment.
 */
package app.busroute.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * onAttach injects a RouteMapFragment through the component cast to RouteMapFragmentInjector.
 */
public abstract class RouteMapFragmentBase<VBinding extends ViewDataBinding> extends BaseFragment<VBinding> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that a thread skipping the lock in componentManager never sees a half-assigned
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * Taken from FragmentGetContextFix together with the wrapper; when true, getContext returns
     * the wrapper even with no base context.
     */
    private boolean disableGetContextFix;

    /**
     * Flipped before injecting, so whichever attach callback runs first is the only one that
     * injects.
     */
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base class's factory with the one DefaultViewModelFactories builds for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The second null check under the lock keeps two racing threads from each creating a
        // manager.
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
        if (!injected) {
            injected = true;
            ((RouteMapFragmentInjector) generatedComponent()).inject(UnsafeCasts.<RouteMapFragment>unsafeCast(this));
        }
    }

    private void initContext() {
        // Only the first call builds the wrapper; later calls, even after a new attach, reuse it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null until attached, unless the get-context fix was disabled when the wrapper was built.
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
        // Fails with IllegalStateException if an existing wrapper belongs to a different activity
        // than this attach.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context baseContext) {
        super.onAttach(baseContext);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a context wrapper tied to this fragment instead of
        // the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
