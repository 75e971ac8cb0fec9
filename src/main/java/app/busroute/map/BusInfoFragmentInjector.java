/*
 * BusInfoFragmentBase casts its component to this to inject BusInfoFragment.
 */
package app.busroute.map;

import bd.com.dhakacitybusroute.ui.BusInfoFragment;

public interface BusInfoFragmentInjector {
  void inject(BusInfoFragment busInfoFragment);
}
