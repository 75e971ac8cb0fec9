/*
 * Binds the plain toolbar layout, whose root is the AppBarLayout itself. mapBindings fills two
 * slots, the root at 0 and the toolbar at 1, and both go straight to the base fields, so no
 * separate root field is kept. The flag word lives under the instance lock, and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.inject.ViewIds;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

    private static final SparseIntArray viewIdToIndex;
    private long mDirtyFlags;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(ViewIds.toolbar, 1);
    }

    public LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdToIndex));
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[0], (MaterialToolbar) bindings[1]);
        this.mDirtyFlags = -1L;
        // appBarLayout is slot 0, the root, and it is read here only after super has assigned it.
        // Its tag is cleared before setRootTag records this binding on the root.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
