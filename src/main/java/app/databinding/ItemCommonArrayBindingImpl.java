/*
 * Binds the common list row. mapBindings walks the inflated ConstraintLayout and files views into
 * four slots by the id table. The private constructor passes slots 1 to 3 to the base fields and
 * keeps slot 0 as the root. invalidateAll sets a flag word under the instance lock and requests a
 * rebind, and executeBindings only clears it. hasPendingBindings is therefore true from each
 * invalidateAll until the next executeBindings run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.inject.ViewIds;

import com.google.android.material.textview.MaterialTextView;

public class ItemCommonArrayBindingImpl extends ItemCommonArrayBinding {

    private static final SparseIntArray childIndexById = new SparseIntArray();

    static {
        childIndexById.put(ViewIds.ivItemIcon, 1);
        childIndexById.put(ViewIds.tvItemName, 2);
        childIndexById.put(ViewIds.dividerLine, 3);
    }

    private final ConstraintLayout rootLayout;


    private long dirtyFlags = -1L;

   public ItemCommonArrayBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, childIndexById));
}


   private ItemCommonArrayBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // The divider at slot 3 comes first because the base constructor takes dividerLine before the
    // icon and the name.
    super(component, root, 0
                , (View) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (MaterialTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate any pending expressions
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works here, since hasPendingBindings only tests the word against
            // 0.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
