/*
 * MainFragmentBase casts its component to this to inject MainFragment.
 */
package app.busroute.map;

import bd.com.dhakacitybusroute.ui.MainFragment;

public interface MainFragmentInjector {
  void inject(MainFragment mainFragment);
}
