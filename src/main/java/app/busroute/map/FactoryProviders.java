package app.busroute.map;

import app.inject.ViewIds;

import nav.NavAction;
import nav.NavDirections;

/**
 * Each method returns a new NavAction built only from its own action id.
 */
public abstract class FactoryProviders {
  public static NavDirections createSecondFactory() {
    return  new NavAction(
        ViewIds.secondFactoryActionId
        );
  }

  public static NavDirections createFirstFactory() {
    return  new NavAction(
        ViewIds.firstFactoryActionId
        );
  }
}
