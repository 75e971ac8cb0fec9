/*
 * Ties a data-binding fragment to Hilt: on attach it wraps the host context and injects the
 * BusDetailsFragment subclass through its component, which comes from a FragmentComponentManager
 * built on demand and is cast to BusDetailsFragmentInjector. getContext(), onGetLayoutInflater()
 * and the default ViewModel factory hand out objects bound to this fragment rather than the bare
 * host. The wrapper, manager and injected flag are each set once per instance and never reset. A
 * subclass that overrides either onAttach without calling super skips injection.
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

public abstract class BusDetailsFragmentBase<VBinding extends ViewDataBinding>
        extends BaseFragment<VBinding> implements GeneratedComponentManagerHolder {
    // Context wrapper for this fragment's component, returned by getContext().
    private ContextWrapper contextWrapper;
    /**
     * Set in the same step as the wrapper and never refreshed; while false, getContext() returns
     * null whenever the superclass has no context.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile so the unlocked null check in componentManager() cannot see a manager that another
     * thread has not finished publishing.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    // Only used in injectIfNeeded(), only needs to be set once.
    private boolean injected = false;

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the superclass default as its delegate, so ViewModels
        // from the default provider go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the superclass inflater cloned into a context wrapped for this fragment.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Returns the component manager for this fragment, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // If two threads arrive before creation, one builds the manager under componentLock, and
        // the other re-checks, finds it set and returns the same instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through its component, at most once.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Raised before the inject call, so a later re-attach of this same instance finds it
            // true and skips injection.
            injected = true;
            ((BusDetailsFragmentInjector) generatedComponent())
                    .inject(UnsafeCasts.<BusDetailsFragment>unsafeCast(this));
        }
    }

    /** Creates the context wrapper for the fragment, if necessary. */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Trace: before attach the superclass context is null and the flag is still false, so
        // null; after attach the same wrapper comes back each call.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A first attach passes because the wrapper is still null; re-attaching to a different
        // activity than the one under the wrapper throws IllegalStateException.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        // If the superclass call has already run onAttach(Activity), both calls below find their
        // guards set and do nothing.
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }
}
