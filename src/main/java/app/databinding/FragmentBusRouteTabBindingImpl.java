/*
 * Route tab binding that maps the CoordinatorLayout to slot 0 and six view ids to slots 1 to 6,
 * then hands them to the base constructor cast to their types. The constructor ends with
 * invalidateAll, which leaves the binding pending until executeBindings runs. setVariable routes
 * the model id to setModel, which only keeps the reference.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.ViewIds;
import bd.com.dhakacitybusroute.BR;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Concrete route tabs binding. It registers no observable fields, and executeBindings only clears the
 * flags, so the model changes no view.
 */
public class FragmentBusRouteTabBindingImpl extends FragmentBusRouteTabBinding {

    /**
     * Slot indexes here must match the indexes cast in the private constructor; for example,
     * vpApps is 6 and appBar is 1.
     */
    @Nullable
    private static final SparseIntArray childIndexById = new SparseIntArray();

    static {
        childIndexById.put(ViewIds.appBar, 1);
        childIndexById.put(ViewIds.toolbar, 2);
        childIndexById.put(ViewIds.tabContainer, 3);
        childIndexById.put(ViewIds.layout, 4);
        childIndexById.put(ViewIds.dynamicTabLayout, 5);
        childIndexById.put(ViewIds.vpApps, 6);
    }


    /**
     * Starts as all ones; the constructor's invalidateAll overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;

   public FragmentBusRouteTabBindingImpl(DataBindingComponent component, View root) {
    // Seven slots: slot 0 plus the six ids in childIndexById.
    this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, childIndexById));
}


   private FragmentBusRouteTabBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (ConstraintLayout) bindings[4]
                , (TabLayout) bindings[5]
                , (MaterialToolbar) bindings[2]
                , (LinearLayout) bindings[3]
                , (ViewPager2) bindings[6]
        );
        // Clears the plain tag of the slot-0 view; setRootTag then records this binding on the
        // root.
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
            // True from invalidateAll until executeBindings resets the word to zero.
            return dirtyFlags != 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value of the wrong type fails at the cast.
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
    public void setModel(@Nullable MoreViewModel model_) {
        // Unlike the bus info binding's setModel, this sets no dirty bit, sends no property
        // notification and requests no rebind.
        this.model = model_;

    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
