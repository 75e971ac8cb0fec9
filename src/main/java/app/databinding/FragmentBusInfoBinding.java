/*
 * Declares the views and the model slot for the bus info layout. A concrete subclass fills them by
 * passing views, already cast from its bound array, to the protected constructor. Callers build
 * the binding through the static inflate helpers, where the default one delegates with the app's
 * default binding component. They then pass a MoreViewModel to the subclass's setModel, and
 * getModel returns whatever was last stored, or null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;

import app.inject.LayoutIds;

/**
 * Base for fragment_bus_info. Holds its views plus the model variable, set through setModel. It adds
 * a SearchEditableView and a ProgressBar not found in FragmentBusDetailsInfoBinding.
 */
public abstract class FragmentBusInfoBinding extends ViewDataBinding {
    // data variables
    protected MoreViewModel model;

    public final com.google.android.material.card.MaterialCardView cardView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final bd.com.dhakacitybusroute.ui.custom.SearchEditableView searchView;
    public final ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator;
    public final com.google.android.material.card.MaterialCardView secondCardView;
    public final android.widget.TextView titleText;
    public final android.widget.ProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final androidx.recyclerview.widget.RecyclerView firstRecyclerView;
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
     * the concrete bus info binding passes 3.
     */
    protected FragmentBusInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.google.android.material.card.MaterialCardView cardView
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , bd.com.dhakacitybusroute.ui.custom.SearchEditableView searchView
            , ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator pagerIndicator
            , com.google.android.material.card.MaterialCardView secondCardView
            , android.widget.TextView titleText
            , android.widget.ProgressBar progressBar
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , androidx.recyclerview.widget.RecyclerView firstRecyclerView
            , androidx.recyclerview.widget.RecyclerView secondRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is stored as given with no null check, so a slot that mapBindings left empty
        // stays null here.
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.pagerIndicator = pagerIndicator;
        this.secondCardView = secondCardView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }


    // variable setters
    public abstract void setModel(MoreViewModel model);

    /**
     * Returns the stored reference, which is null until setModel has been called with a model.
     */
    public MoreViewModel getModel() {
        return model;
    }

    /**
     * Inflates fragment_bus_info with no parent and without attaching, so the caller must add the
     * root view. The cast requires the layout to yield this binding type.
     */
    public static FragmentBusInfoBinding inflateWithTarget(android.view.LayoutInflater inflater, Object bindingComponent) {
        // bindingComponent is handed to inflateInternal along with the layout id and is not stored
        // on this class.
        return (FragmentBusInfoBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_bus_info, null, false, bindingComponent);
    }

    /**
     * Inflates with the default binding component.
     */
    public static FragmentBusInfoBinding inflateDefault(android.view.LayoutInflater inflater) {
        // getDefaultComponent returns whatever component the app set globally, which may be null.
        return inflateWithTarget(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
