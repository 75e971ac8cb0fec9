/*
 * Builds the home binding from an inflated root. mapBindings fills a four-slot array, finding
 * views through childIndexById, and the private constructor casts each slot to its view type.
 * Nothing is observed, so the dirty flags just cycle: invalidateAll sets them to 2 and requests a
 * rebind, executeBindings resets them to 0, and hasPendingBindings reports true in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.inject.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Concrete fragment_home binding. It has no variables and no observed fields; executeBindings only
 * clears the flags.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final SparseIntArray childIndexById = new SparseIntArray();

    static {
        // Each value is the array slot the private constructor reads; slot 0 has no entry here and
        // is cast to the CoordinatorLayout.
        childIndexById.put(ViewIds.appBar, 1);
        childIndexById.put(ViewIds.toolbar, 2);
        childIndexById.put(ViewIds.webView, 3);
    }


    private long dirtyFlags = -1L;

   public FragmentHomeBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, childIndexById));
}


   private FragmentHomeBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (MaterialToolbar) bindings[2]
                , (WebView) bindings[3]
        );
        // Slot 0 was found by mapBindings without an id entry; its tag is cleared once the array
        // is filled, and setRootTag then marks the root view.
        this.coordinator.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    /**
     * Returns true for any id without storing anything, as there are no variables to hold.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
