/*
 * Binds the main activity layout with no variables: it maps five views into slots, exposes four as
 * fields, and keeps a one-bit dirty flag that invalidateAll sets and executeBindings clears.
 * inflate goes through ViewDataBinding.inflateInternal with the default component, and the public
 * constructor runs mapBindings before passing the slot array to the private one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.inject.LayoutIds;
import app.inject.ViewIds;

/**
 * Holds the main activity's views: the navigation host and, below it, a container with two banner
 * ad views. No data is bound, so executeBindings just clears the flags.
 */
public class ActivityMainBinding extends ViewDataBinding {

    /**
     * Slots 1 to 4 are found by id and slot 0 is the root LinearLayout, giving 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bd.com.dhakacitybusroute.R.id.nav_host_fragment, 1);
        sViewsWithIds.put(bd.com.dhakacitybusroute.R.id.bannerContainer, 2);
        sViewsWithIds.put(bd.com.dhakacitybusroute.R.id.bannerAd, 3);
        sViewsWithIds.put(bd.com.dhakacitybusroute.R.id.alternativeBannerAd, 4);
    }
    // views
    @NonNull
    public final com.google.android.gms.ads.AdView alternativeBannerAd;
    @NonNull
    public final com.google.android.gms.ads.AdView bannerAd;
    @NonNull
    public final android.widget.LinearLayout bannerContainer;
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView navHostFragment;

    public ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 5-slot array using sViewsWithIds; null means no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields.
        super(bindingComponent, root, 0);
        this.alternativeBannerAd = (com.google.android.gms.ads.AdView) bindings[4];
        this.bannerAd = (com.google.android.gms.ads.AdView) bindings[3];
        this.bannerContainer = (android.widget.LinearLayout) bindings[2];
        // Slot 0 is the root itself; its tag is cleared once it has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navHostFragment = (androidx.fragment.app.FragmentContainerView) bindings[1];

        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Sets the single flag and requests a rebind, so the first executeBindings follows
        // construction.
        invalidateAll();
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent returns whatever component DataBindingUtil was given, null unless
        // one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching; the activity sets the root as its
        // content view.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_main, null, false, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing is all the work, as there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
