/*
 * Abstract activity-level component type. It joins the injector interfaces for MainActivity and
 * PlashActivity with Hilt's entry points for view-model factories and fragment component builders.
 * ActivityComponentImpl in DaggerAppComponent extends it and supplies every method.
 */
package app.inject;

import app.busroute.map.MainActivityInjector;
import app.busroute.map.PlashActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ActivityComponentBase implements
        MainActivityInjector,
        PlashActivityInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        GeneratedComponent {
}
