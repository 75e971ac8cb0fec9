package app.busroute.map;

/**
 * HomeFragmentBase casts its component to this to inject a HomeFragment.
 */
public interface HomeFragmentInjector {
  void inject(HomeFragment homeFragment);
}
