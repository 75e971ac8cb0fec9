/*
 * Gives the bus route item's views as public final fields. The subclass constructor sets them once
 * from views it has already found. The base adds no state beyond ViewDataBinding's own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the bus route item layout. It has no variables, only named views.
 */
public abstract class ItemBusRouteBinding extends ViewDataBinding {


    public final AppCompatImageView icSearchItem;
    public final AppCompatImageView icArrowIcon;
    public final ConstraintLayout itemLayout;
    public final TextView name;

    /**
     * bindingFieldLocalCount is handed unchanged to ViewDataBinding; ItemBusRouteBindingImpl
     * passes 0.
     */
    protected ItemBusRouteBinding(Object bindingComponent, View root, int bindingFieldLocalCount,
                                        AppCompatImageView icSearchItem, AppCompatImageView icArrowIcon, ConstraintLayout itemLayout,
                                        TextView name) {
        super(bindingComponent, root, bindingFieldLocalCount);
        this.icSearchItem = icSearchItem;
        this.icArrowIcon = icArrowIcon;
        this.itemLayout = itemLayout;
        this.name = name;
    }
}
