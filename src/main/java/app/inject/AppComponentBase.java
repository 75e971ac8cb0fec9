package app.inject;

import app.busroute.map.MainActivityInjector;
import app.busroute.map.PlashActivityInjector;

/**
 * ActivityComponentImpl in DaggerAppComponent extends this. Each injector interface listed here
 * needs a matching inject method there.
 */
public abstract class AppComponentBase implements
        MainActivityInjector,
        PlashActivityInjector,
        tb.a_2,
        xb.a_2.a_3,
        dagger.hilt.android.internal.managers.f_2.a_2,
        zb.a_2 {
}
