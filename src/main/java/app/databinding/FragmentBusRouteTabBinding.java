/*
 * Describes the route tab screen's binding. A concrete subclass passes the seven views it bound to
 * the protected constructor, which keeps them in public final fields. Either inflate overload
 * produces the binding for fragment_bus_route_tab, with the one-argument form forwarding to the
 * two-argument form. Callers then store a MoreViewModel through setModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import bd.com.dhakacitybusroute.ui.viewmodel.MoreViewModel;
import app.inject.LayoutIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the route tabs: app bar, tabs and a ViewPager2, plus a nullable MoreViewModel.
 */
public abstract class FragmentBusRouteTabBinding extends ViewDataBinding {

    public final AppBarLayout appBar;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout layout;
    public final TabLayout dynamicTabLayout;
    public final MaterialToolbar toolbar;
    public final LinearLayout tabContainer;
    public final ViewPager2 vpApps;



    /**
     * Nullable because nothing is stored until setModel runs, and callers may pass null.
     */
    @Nullable
    protected MoreViewModel model;

    /**
     * bindingFieldCount is the number of observable slots the subclass tracks; the route tab
     * subclass passes 0.
     */
    protected FragmentBusRouteTabBinding(Object bindingComponent, View view, int bindingFieldCount,
                                  AppBarLayout appBar, CoordinatorLayout coordinator, ConstraintLayout layout, TabLayout dynamicTabLayout,
                                  MaterialToolbar toolbar, LinearLayout tabContainer, ViewPager2 vpApps) {
        super(bindingComponent, view, bindingFieldCount);
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.layout = layout;
        this.dynamicTabLayout = dynamicTabLayout;
        this.toolbar = toolbar;
        this.tabContainer = tabContainer;
        this.vpApps = vpApps;
    }

    public abstract void setModel(@Nullable MoreViewModel model);

    @Nullable
    public MoreViewModel getModel() {
        return model;
    }

    @NonNull
    public static FragmentBusRouteTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component, null unless the app has set one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentBusRouteTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself. The cast fails if the layout yields another binding class.
        return (FragmentBusRouteTabBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_bus_route_tab, null, false, component);
    }
}
