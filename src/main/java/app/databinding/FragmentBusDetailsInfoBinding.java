/*
 * Declares the abstract data binding for the bus details layout: it holds final references to ten
 * views and a protected MoreViewModel slot, and leaves setModel to subclasses. The constructor
 * takes the views in a fixed parameter order and hands the binding component, root and
 * observed-field count to ViewDataBinding. inflateDefault passes the default component to
 * inflateWithTarget, which inflates the layout detached and casts the result to this type.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;

import app.inject.LayoutIds;

/**
 * Base for the bus details layout. Holds its views plus the model variable, which is set through
 * setModel.
 */
public abstract class FragmentBusDetailsInfoBinding extends ViewDataBinding {
    // data variables
    protected MoreViewModel model;

    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator;
    public final com.google.android.material.card.MaterialCardView secondCardView;
    public final android.widget.TextView titleText;
    /**
     * The shown subclass fills this with the root view, slot 0 of its mapped bindings.
     */
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView firstRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;

    /**
     * Arguments are matched to fields only by position. Swapping two of the same type, such as the
     * two card views or the two recycler views, would still compile but would bind the wrong view.
     */
    protected FragmentBusDetailsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.card.MaterialCardView cardView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , androidx.appcompat.widget.AppCompatImageView imageView
            , ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator
            , com.google.android.material.card.MaterialCardView secondCardView
            , android.widget.TextView titleText
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.recyclerview.widget.RecyclerView firstRecyclerView
            , androidx.recyclerview.widget.RecyclerView secondRecyclerView
    ) {
        // _localFieldCount is how many observable slots the subclass registers. The shown subclass
        // passes zero.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.pagerIndicator = pagerIndicator;
        this.secondCardView = secondCardView;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.contentLayout = contentLayout;
        this.firstRecyclerView = firstRecyclerView;
        // Each field is final, so this constructor is the only place a view reference can be set.
        this.secondRecyclerView = secondRecyclerView;
    }


    // variable setters
    public abstract void setModel(MoreViewModel model);

    /**
     * Inflates the layout with no parent and without attaching, so the caller must add the root
     * view. The cast requires the layout to yield this binding type, or a ClassCastException
     * follows.
     */
    public static FragmentBusDetailsInfoBinding inflateWithTarget(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (FragmentBusDetailsInfoBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_bus_details_info, null, false, bindingComponent);
    }

    /**
     * Inflates with the default binding component.
     */
    public static FragmentBusDetailsInfoBinding inflateDefault(android.view.LayoutInflater inflater) {
        return inflateWithTarget(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
