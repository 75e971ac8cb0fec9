package app.busroute.map;

/**
 * BusDetailsFragmentBase casts its component to this to inject a BusDetailsFragment.
 */
public interface BusDetailsFragmentInjector {
  void inject(BusDetailsFragment busDetailsFragment);
}
