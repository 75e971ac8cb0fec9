package app.inject;

/**
 * ViewModelComponentImpl in DaggerAppComponent extends this and implements the listed interfaces.
 */
public abstract class FragmentComponentBase implements
        tb.d_2,
        xb.d_2.b_2,
        zb.a_2 {
}
