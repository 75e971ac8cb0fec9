package app.inject;

/**
 * AppComponentImpl, the root component in DaggerAppComponent, extends this. That is why it must
 * stay an AppInjector.
 */
public abstract class ViewModelComponentBase implements AppInjector,
        ub.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        zb.a_2 {
}
