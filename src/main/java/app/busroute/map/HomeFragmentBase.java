/*
 * Gives a fragment its Hilt component, context and inflater, and injects it as a HomeFragment once
 * it attaches. Either onAttach builds the context wrapper and then calls injectIfNeeded, which
 * gets the component from componentManager; the manager is created under a lock on first use.
 * getContext and onGetLayoutInflater hand out wrapped contexts tied to this fragment.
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
 * onAttach injects a HomeFragment through the component cast to HomeFragmentInjector.
 */
public abstract class HomeFragmentBase<VBinding extends ViewDataBinding> extends BaseFragment<VBinding> implements GeneratedComponentManagerHolder {

    /**
     * Volatile so the unlocked null check in componentManager sees a manager another thread has
     * finished assigning.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * Read when the wrapper is first built; getContext uses it to keep returning the wrapper after
     * the base context is gone.
     */
    private boolean disableGetContextFix;

    /**
     * Set before the inject call, so a second attach callback does not inject again.
     */
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked: most calls skip the lock, and the inner check stops two threads that
        // both saw null from creating two managers.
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
            ((HomeFragmentInjector) generatedComponent()).inject(UnsafeCasts.<HomeFragment>unsafeCast(this));
        }
    }

    private void initContext() {
        // Built once per fragment; a later attach keeps the first wrapper instead of wrapping the
        // new context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null while unattached, unless the get-context fix was found disabled with the wrapper.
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
        // Throws IllegalStateException when a wrapper from an earlier attach exists and its
        // activity is not the one now passed in.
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
        // The clone carries a wrapper around the inflater's context tied to this fragment, so
        // views inflated through it get that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
