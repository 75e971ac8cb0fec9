package app.busroute.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bd.com.dhakacitybusroute.ui.BusRouteTabFragment;

import app.base.BaseFragment;

import component.Casts;
import component.Checks;
import component.ComponentProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import contexts.ContextUtils;

import viewmodel.ViewModelFactories;

/**
 * Injects a BusRouteTabFragment's members through BusRouteTabFragmentInjector, once, when the
 * fragment first attaches.
 */
public abstract class BusRouteTabFragmentBase<VBinding extends ViewDataBinding> extends BaseFragment<VBinding> implements ComponentProvider {

    /**
     * Written once under componentLock; volatile makes that write visible to readers that skip the
     * lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    private boolean hasHiltContext;

    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * final: every caller gets the same lazily built component.
     */
    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock so two racing threads cannot both build a manager.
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
            // injected is set before the cast and call, so re-entry cannot inject a second time.
            injected = true;
            ((BusRouteTabFragmentInjector) getComponent()).inject(Casts.<BusRouteTabFragment>unwrap(this));
        }
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed only together with the first wrapper and never updated on later attaches.
            hasHiltContext = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context, only a Hilt context recorded earlier keeps the wrapper reachable.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A null wrapper means this is the first attach; otherwise the activity must match the
        // wrapper's.
        Checks.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context baseContext) {
        // May run alongside onAttach(Activity); both helpers act only once.
        super.onAttach(baseContext);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloned, so the inflater returned by super keeps its own context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
