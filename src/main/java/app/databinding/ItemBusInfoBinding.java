/*
 * Holds the bus info list item's views as public final fields, plus the BusInfo model slot, and
 * offers inflate helpers that build the layout through ViewDataBinding. Callers inflate first,
 * then pass the model through setBusInfo, which a subclass implements. The view fields are fixed
 * at construction and stay the same for the binding's life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.data.BusInfo;
import app.inject.LayoutIds;

public abstract class ItemBusInfoBinding extends ViewDataBinding {

    /**
     * Each field is set once in the constructor. The subclass decides which layout view lands in
     * each field, so a field name need not match the view id it came from.
     */
    public final AppCompatImageView icDirectionToggleFromTo;
    public final AppCompatImageView startDot;
    public final AppCompatImageView icDirection;
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView busName;
    public final AppCompatTextView busNumber;
    public final AppCompatTextView busRoute;

    /**
     * Holds the model last passed to setBusInfo. It is null until then, and a caller may also pass
     * null.
     */
    @Nullable
    protected BusInfo busInfo;


    /**
     * bindingFieldCount is the number of observable slots the subclass uses; ItemBusInfoBindingImpl passes
     * 0.
     */
    protected ItemBusInfoBinding(Object bindingComponent, View view, int bindingFieldCount,
                                     AppCompatImageView icDirectionToggleFromTo, AppCompatImageView startDot,
                                     AppCompatImageView icDirection, ConstraintLayout itemLayout, AppCompatTextView busName,
                                     AppCompatTextView busNumber, AppCompatTextView busRoute) {
        super(bindingComponent, view, bindingFieldCount);
        this.icDirectionToggleFromTo = icDirectionToggleFromTo;
        this.startDot = startDot;
        this.icDirection = icDirection;
        this.itemLayout = itemLayout;
        this.busName = busName;
        this.busNumber = busNumber;
        this.busRoute = busRoute;
    }

    /**
     * Storing the model is left to the subclass. Callers reach it directly or through setVariable
     * with the matching variable id.
     */
    public abstract void setBusInfo(@Nullable BusInfo busInfo);

    @NonNull
    public static ItemBusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Passes the default component, null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view itself. LayoutIds.item_bus_info picks which layout is inflated.
     */
    @NonNull
    public static ItemBusInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The cast assumes the layout yields an ItemBusInfoBinding; any other binding type
        // throws ClassCastException.
        return (ItemBusInfoBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_bus_info, root, attachToRoot, component);
    }
}
