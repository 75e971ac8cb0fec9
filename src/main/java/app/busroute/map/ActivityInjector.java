package app.busroute.map;

/**
 * Despite its name, a fragment injector: BusDetailsFragmentBase casts its component to this to inject a
 * BusDetailsFragment.
 */
public interface ActivityInjector {
  void inject(BusDetailsFragment busDetailsFragment);
}
