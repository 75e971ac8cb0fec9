/*
 * StationMapViewFragmentBase casts its component to this to inject StationMapViewFragment.
 */
package app.busroute.map;

import bd.com.dhakacitybusroute.ui.StationMapViewFragment;

public interface StationMapViewFragmentInjector {
  void inject(StationMapViewFragment stationMapViewFragment);
}
