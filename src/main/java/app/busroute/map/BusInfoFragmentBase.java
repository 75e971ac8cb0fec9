/*
 * Hilt hookup for a data-binding fragment whose concrete class is BusInfoFragment: attaching
 * builds a context wrapper in initContext() and then injects through the component cast to
 * BusInfoFragmentInjector. The component comes from a FragmentComponentManager created once on
 * demand. getContext(), the layout inflater and the default ViewModel factory expose this
 * fragment's wrapped context or Hilt's factory instead of the host's own. State is write-once per
 * instance, so the fragment may attach to only one activity.
 */
package app.busroute.map;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import bd.com.dhakacitybusroute.ui.BusInfoFragment;

import app.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BusInfoFragmentBase<VBinding extends ViewDataBinding> extends BaseFragment<VBinding> implements GeneratedComponentManagerHolder {

    /**
     * volatile: the unlocked read in componentManager() must not see a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Private monitor that guards only the manager's one-time creation.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;

    /**
     * Captured from the first base context in initContext(); true lets getContext() keep returning
     * the wrapper once the superclass context is null.
     */
    private boolean disableGetContextFix;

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
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Example: the first call finds null at both checks, then creates and
                    // publishes the manager; later calls return at the outer check without
                    // locking.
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
            // Set ahead of inject, so when onAttach(Activity) and onAttach(Context) both run they
            // inject only once between them.
            injected = true;
            ((BusInfoFragmentInjector) generatedComponent()).inject(UnsafeCasts.<BusInfoFragment>unsafeCast(this));
        }
    }

    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, when there is neither a base context nor a disabled
        // get-context fix.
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
        // Throws IllegalStateException when an existing wrapper belongs to a different activity; a
        // first attach passes since the wrapper is null.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context baseContext) {
        // Superclass first, so super.getContext() is non-null when initContext() wraps it.
        super.onAttach(baseContext);
        initContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the clone get a context wrapped for this fragment in place of the
        // inflater's own.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
