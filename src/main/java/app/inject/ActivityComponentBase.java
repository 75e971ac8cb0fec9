package app.inject;

import app.busroute.map.ActivityInjector;
import app.busroute.map.BusInfoFragmentInjector;
import app.busroute.map.BusRouteTabFragmentInjector;
import app.busroute.map.ComponentInjector;
import app.busroute.map.MainFragmentInjector;
import app.busroute.map.ModuleInjector;
import app.busroute.map.NavigationInjector;
import app.busroute.map.StationMapViewFragmentInjector;
import app.busroute.more.LanguageChangeFragmentInjector;
import app.busroute.more.MoreFragmentInjector;
import app.busroute.more.SettingDarkModeFragmentInjector;
import app.busroute.more.SettingFragmentInjector;
import app.busroute.more.SupportFragmentInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * FragmentComponentImpl in DaggerAppComponent extends this. Adding a fragment injector interface
 * here requires a matching inject method in that class, or it will not compile.
 */
public abstract class ActivityComponentBase implements ActivityInjector,
        BusInfoFragmentInjector,
        BusRouteTabFragmentInjector,
        ModuleInjector,
        MainFragmentInjector,
        NavigationInjector,
        StationMapViewFragmentInjector,
        ComponentInjector,
        LanguageChangeFragmentInjector, MoreFragmentInjector, SettingDarkModeFragmentInjector,
        SettingFragmentInjector, SupportFragmentInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
