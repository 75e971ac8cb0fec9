package app.busroute.map;

import app.inject.ViewIds;

import nav.NavAction;
import nav.NavDirections;

public abstract class FactoryProvider {
  /**
   * Each call returns a new NavAction built from ViewIds.factoryActionId alone.
   */
  public static NavDirections createFactory() {
    return  new NavAction(
        ViewIds.factoryActionId
        );
  }
}
