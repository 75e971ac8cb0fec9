/*
 * BusRouteTabFragmentBase casts its component to this to inject BusRouteTabFragment.
 */
package app.busroute.map;

import bd.com.dhakacitybusroute.ui.BusRouteTabFragment;

public interface BusRouteTabFragmentInjector {
  void inject(BusRouteTabFragment busRouteTabFragment);
}
