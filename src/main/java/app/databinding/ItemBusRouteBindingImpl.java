/*
 * Builds the bus route item binding from its inflated root. mapBindings fills a five-slot array
 * using the id table. The private constructor spreads the slots into the base view fields, clears
 * the root card's tag and marks the binding dirty. The dirty word is read and written only under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.inject.ViewIds;

import com.google.android.material.card.MaterialCardView;

/**
 * Concrete bus route item binding. It has no variables and no observed fields; executeBindings only
 * clears the flags.
 */
public class ItemBusRouteBindingImpl extends ItemBusRouteBinding {


    /**
     * Slot 0 is the card root and the four ids fill slots 1 to 4, which is why mapBindings is
     * asked for 5 slots.
     */
    private static final SparseIntArray childIndexById = new SparseIntArray();

    static {
        childIndexById.put(ViewIds.itemLayout, 1);
        childIndexById.put(ViewIds.icItem, 2);
        childIndexById.put(ViewIds.tvName, 3);
        childIndexById.put(ViewIds.icAction, 4);
    }

    private final MaterialCardView cardRoot;


    /**
     * Stays -1 only until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

   public ItemBusRouteBindingImpl(DataBindingComponent component, View root) {
    this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, childIndexById));
}


   private ItemBusRouteBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // tvName at slot 3 becomes name, and icAction at slot 4 becomes icSearchItem.
    super(component, root, 0
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
        );
        this.cardRoot = (MaterialCardView) bindings[0];
        this.cardRoot.setTag(null);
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



    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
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
