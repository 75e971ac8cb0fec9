/*
 * Abstract fragment-level component type. It gathers thirteen fragment injector interfaces with
 * Hilt's fragment component, view-model entry point and generated-component markers.
 * FragmentComponentImpl in DaggerAppComponent must implement an inject overload for each injector,
 * so adding a fragment means adding its injector here and its overload there.
 * FragmentComponentImpl meets the view-model entry point by delegating to its activity component.
 */
package app.inject;

import app.busroute.map.BusDetailsFragmentInjector;
import app.busroute.map.BusInfoFragmentInjector;
import app.busroute.map.BusRouteTabFragmentInjector;
import app.busroute.map.HomeFragmentInjector;
import app.busroute.map.MainFragmentInjector;
import app.busroute.map.ItemPickerFragmentInjector;
import app.busroute.map.RouteMapFragmentInjector;
import app.busroute.map.StationMapViewFragmentInjector;
import app.busroute.more.LanguageChangeFragmentInjector;
import app.busroute.more.MoreFragmentInjector;
import app.busroute.more.SettingDarkModeFragmentInjector;
import app.busroute.more.SettingFragmentInjector;
import app.busroute.more.SupportFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements BusDetailsFragmentInjector,
        BusInfoFragmentInjector,
        BusRouteTabFragmentInjector,
        ItemPickerFragmentInjector,
        MainFragmentInjector,
        RouteMapFragmentInjector,
        StationMapViewFragmentInjector,
        HomeFragmentInjector,
        LanguageChangeFragmentInjector, MoreFragmentInjector, SettingDarkModeFragmentInjector,
        SettingFragmentInjector, SupportFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
