package fragments;

import app.inject.ViewIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class BusInfoFragmentDirections {
  /**
   * Each call returns a new ActionOnlyNavDirections built from ViewIds.actionBusInfoToBusRoute alone.
   */
  public static NavDirections navigateToBusInfo() {
    return  new ActionOnlyNavDirections(
        ViewIds.actionBusInfoToBusRoute
        );
  }
}
