package app.inject;

/**
 * ActivityRetainedComponentImpl in DaggerAppComponent extends this and implements every interface
 * listed.
 */
public abstract class ActivityRetainedComponentBase implements tb.b_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, zb.a_2 {
}
