package app.busroute.map;

import app.inject.ViewIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Each method returns a new ActionOnlyNavDirections built only from its own action id.
 */
public abstract class HomeFragmentDirections {
  public static NavDirections navigateToMapView() {
    return  new ActionOnlyNavDirections(
        ViewIds.actionHomeToStationMap
        );
  }

  public static NavDirections navigateToBusInfo() {
    return  new ActionOnlyNavDirections(
        ViewIds.actionHomeToBusRoute
        );
  }
}
