package app.busroute.map;

import app.inject.ViewIds;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public abstract class FactoryProvider {
  /**
   * Each call returns a new ActionOnlyNavDirections built from ViewIds.factoryActionId alone.
   */
  public static NavDirections createFactory() {
    return  new ActionOnlyNavDirections(
        ViewIds.factoryActionId
        );
  }
}
