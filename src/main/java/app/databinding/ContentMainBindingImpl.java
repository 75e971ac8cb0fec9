/*
 * Binds the main content layout. A static table maps each view id to a slot in the array that
 * mapBindings fills, and the private constructor hands those slots to the base class, cast to
 * their widget types. Construction ends with invalidateAll, which marks the binding dirty and asks
 * for a rebind. executeBindings later only clears the flag word, so no view here takes a value
 * from the view model. setVariable accepts only the viewModel id and stores the value without
 * scheduling a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;

import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

public class ContentMainBindingImpl extends ContentMainBinding {

    /**
     * Slot numbers start at 1 because slot 0 holds the CoordinatorLayout kept in mboundView0. The
     * 12 ids here plus that slot give the array size of 13 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.appBarLayout, 1);
        sViewsWithIds.put(ViewIds.toolbar, 2);
        sViewsWithIds.put(ViewIds.containerLayout, 3);
        sViewsWithIds.put(ViewIds.viewPager, 4);
        sViewsWithIds.put(ViewIds.bubbleLayout, 5);
        sViewsWithIds.put(ViewIds.homeBubble, 6);
        sViewsWithIds.put(ViewIds.menuBubble, 7);
        sViewsWithIds.put(ViewIds.menuBubbleSecond, 8);
        sViewsWithIds.put(ViewIds.barrier, 9);
        sViewsWithIds.put(ViewIds.linearLayout, 10);
        sViewsWithIds.put(ViewIds.adView, 11);
        sViewsWithIds.put(ViewIds.secondAdView, 12);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ContentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each index
        // must match the id put in sViewsWithIds. For example, adView is slot 11 and appBarLayout
        // is slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[11]
                , (com.google.android.gms.ads.AdView) bindings[12]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (com.gauravk.bubblenavigation.BubbleNavigationLinearView) bindings[5]
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (com.gauravk.bubblenavigation.BubbleToggleView) bindings[7]
                , (com.gauravk.bubblenavigation.BubbleToggleView) bindings[6]
                , (com.gauravk.bubblenavigation.BubbleToggleView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag of the slot-0 view; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flag word to exactly 0x2, dropping any other bits. hasPendingBindings then stays
     * true until the requested rebind runs executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(MoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable. A value
        // that is not a MoreViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
