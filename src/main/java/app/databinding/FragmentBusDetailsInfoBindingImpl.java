/*
 * Binds the bus details info layout through ten slots: the CoordinatorLayout at 0 and nine view
 * ids at 1 to 9. The private constructor passes them, cast, to the base constructor in its own
 * parameter order. It then clears the slot-0 view's tag, records this binding on the root and
 * calls invalidateAll, after which hasPendingBindings reports true until executeBindings resets
 * the flags. The model is only stored: no observable fields are registered, and onFieldChange
 * returns false for every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;

import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

public class FragmentBusDetailsInfoBindingImpl extends FragmentBusDetailsInfoBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.rootLayout, 1);
        sViewsWithIds.put(ViewIds.secondCardView, 2);
        sViewsWithIds.put(ViewIds.imageView, 3);
        sViewsWithIds.put(ViewIds.secondRecyclerView, 4);
        sViewsWithIds.put(ViewIds.cardView, 5);
        sViewsWithIds.put(ViewIds.contentLayout, 6);
        sViewsWithIds.put(ViewIds.firstRecyclerView, 7);
        sViewsWithIds.put(ViewIds.pagerIndicator, 8);
        sViewsWithIds.put(ViewIds.titleText, 9);
    }

    public FragmentBusDetailsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentBusDetailsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means the base tracks no observables. The view arguments are in
        // parameter order; for example, cardView takes slot 5 and rootLayout takes slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        // coordinatorLayout is the field the base stored from slot 0.
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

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
    public void setModel(MoreViewModel model) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, so setting a
        // model alone does not schedule executeBindings.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any other id, and a value of the wrong type fails at the cast.
        if (BR.model == variableId) {
            setModel((MoreViewModel) variable);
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
