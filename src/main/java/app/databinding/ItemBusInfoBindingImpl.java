/*
 * Concrete binding for the bus info item. A static id table tells mapBindings where each found
 * view goes in an eight-slot array, and the constructor hands those slots to the base fields while
 * keeping slot 0, the card, for itself. State is one dirty-flag word guarded by the instance lock:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. setBusInfo stores the model, and executeBindings writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.data.BusInfo;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

import com.google.android.material.card.MaterialCardView;

public class ItemBusInfoBindingImpl extends ItemBusInfoBinding
     {

    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is the root, so the ids start at 1.
     */
    private static final SparseIntArray childIndexById = new SparseIntArray();

    static {
        childIndexById.put(ViewIds.itemLayout, 1);
        childIndexById.put(ViewIds.icItem, 2);
        childIndexById.put(ViewIds.busName, 3);
        childIndexById.put(ViewIds.busRoute, 4);
        childIndexById.put(ViewIds.busNumber, 5);
        childIndexById.put(ViewIds.icDirection, 6);
        childIndexById.put(ViewIds.icAction, 7);
    }

    private final MaterialCardView cardRoot;


    /**
     * The constructor's invalidateAll replaces this starting value.
     */
    private long dirtyFlags = -1L;

   public ItemBusInfoBindingImpl(DataBindingComponent component, View root) {
    // The size 8 covers the root at slot 0 plus the seven ids in the table, which fill slots 1 to
    // 7.
    this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, childIndexById));
}


   private ItemBusInfoBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order, not slot order. For example, icAction at
    // slot 7 becomes icDirectionToggleFromTo, and icItem at slot 2 becomes startDot.
    super(component, root, 0
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
        );
        this.cardRoot = (MaterialCardView) bindings[0];
        // setRootTag then records this binding on the root view. invalidateAll comes last, so the
        // first rebind runs with every field assigned.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.busInfo == variableId) {
            setBusInfo((BusInfo) variable);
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
    public void setBusInfo(@Nullable BusInfo busInfo_) {
        this.busInfo = busInfo_;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
