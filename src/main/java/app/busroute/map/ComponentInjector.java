package app.busroute.map;

/**
 * HomeFragmentBase casts its component to this to inject a HomeFragment.
 */
public interface ComponentInjector {
  void inject(HomeFragment homeFragment);
}
